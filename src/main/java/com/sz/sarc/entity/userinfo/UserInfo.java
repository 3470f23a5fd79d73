/*
 * Holds the signed-in user's profile, their counters and their SubjectUser exam data, as
 * recruit/user/getUserInfo returns them. The class has only getters apart from setAvatar, so the
 * avatar is the only field that client code can change after deserialization. The int fields read
 * 0 when the response leaves them out. workExperience is a boxed Double, so it comes back null in
 * that case, and a reader must check for null before unboxing it.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * 用户信息 (recruit/user/getUserInfo).
 */
public class UserInfo implements Serializable {

    private String phone;
    private String name;
    private String avatar;
    private int gender;
    private String birthday;
    private String city;
    private String idCard;
    /**
     * Null when absent; unboxing it without a check throws NullPointerException.
     */
    private Double workExperience;
    private String education;
    private String expectSalary;
    private int starLevel;
    private int throwResumeCount;
    private int recommenCount;
    private int downloadCount;
    private int invitationCount;
    private SubjectUser subjectUser;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The only setter, so the avatar can be replaced without fetching the profile again.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getIdCard() {
        return idCard;
    }

    public Double getWorkExperience() {
        return workExperience;
    }

    public String getEducation() {
        return education;
    }

    public String getExpectSalary() {
        return expectSalary;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getThrowResumeCount() {
        return throwResumeCount;
    }

    public int getRecommenCount() {
        return recommenCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public SubjectUser getSubjectUser() {
        return subjectUser;
    }
}
