package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * 用户信息 (recruit/user/getUserInfo).
 */
public class UserInfo implements Serializable {

    private long id;
    private String phone;
    private String name;
    private String nickName;
    private String avatar;
    private int gender;
    private String birthday;
    private String nativePlace;
    private String city;
    private String idCard;
    private Double workExperience;
    private String education;
    private String expectSalary;
    private String contactPhone;
    private int starLevel;
    private int throwResumeCount;
    private int recommenCount;
    private int downloadCount;
    private int invitationCount;
    private SubjectUser subjectUser;

    public UserInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Double getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(Double workExperience) {
        this.workExperience = workExperience;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getExpectSalary() {
        return expectSalary;
    }

    public void setExpectSalary(String expectSalary) {
        this.expectSalary = expectSalary;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public int getThrowResumeCount() {
        return throwResumeCount;
    }

    public void setThrowResumeCount(int throwResumeCount) {
        this.throwResumeCount = throwResumeCount;
    }

    public int getRecommenCount() {
        return recommenCount;
    }

    public void setRecommenCount(int recommenCount) {
        this.recommenCount = recommenCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public SubjectUser getSubjectUser() {
        return subjectUser;
    }

    public void setSubjectUser(SubjectUser subjectUser) {
        this.subjectUser = subjectUser;
    }
}
