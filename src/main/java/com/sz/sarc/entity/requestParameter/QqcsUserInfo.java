/*
 * Collects the edited profile as write-only setters that the request body is serialized from.
 * Because null fields are left out of the JSON, a reference-typed field that is never set is not
 * sent at all. gender is a primitive int, so it can never be null: it is always written, as 0 if
 * setGender was not called. workExperience is a boxed Double, so unlike gender it can be left out
 * entirely.
 */
package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/user/update: the profile as edited on the basic information screen. Null
 * fields are left out of the JSON.
 */
public class QqcsUserInfo {
    private String name;
    private String nickName;
    private String avatar;
    /**
     * A primitive, so it is always in the body, as 0 when unset.
     */
    private int gender;
    private String birthday;
    private String nativePlace;
    private String city;
    /**
     * Boxed, so it can stay null and be left out of the body.
     */
    private Double workExperience;
    private String expectSalary;
    private String education;
    private String contactPhone;

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWorkExperience(Double workExperience) {
        this.workExperience = workExperience;
    }

    public void setExpectSalary(String expectSalary) {
        this.expectSalary = expectSalary;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
