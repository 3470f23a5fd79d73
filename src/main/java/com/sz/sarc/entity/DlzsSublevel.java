/*
 * Describes one school as a serializable bean: identity, location, type and text fields, image and
 * profession lists, and a reserve amount. The twelve-argument constructor and the setters store
 * each value as given, including list references, so a caller that later changes a list it passed
 * in also changes this object's contents.
 */
package com.sz.sarc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 学校信息实体类
 */
public class DlzsSublevel implements Serializable {
    private String schoolId;
    private String schoolName;
    private String schoolOverview;
    private String schoolProvince;
    private String schoolCity;
    private String schoolType;
    /**
     * Holds the caller's list itself rather than a copy, and null is allowed.
     */
    private List<String> schoolImages;
    /**
     * Typed as Number so any numeric wrapper fits, such as Integer, Long, Double or BigDecimal;
     * readers must choose a conversion like doubleValue or intValue themselves.
     */
    private Number reserveMoney;
    /**
     * Kept separate from hotProfession; nothing here checks that hot entries also appear in this
     * list.
     */
    private List<String> schoolProfession;
    private String schoolBrief;
    /**
     * Stored beside schoolBrief with no link enforced between the two strings.
     */
    private String schoolBriefThumb;
    private List<String> hotProfession;

    public DlzsSublevel() {
    }

    /**
     * Parameter order follows the field order, so swapping two String arguments compiles without
     * error; the three List parameters and reserveMoney are stored by reference, without copies or
     * null checks.
     */
    public DlzsSublevel(String schoolId, String schoolName, String schoolOverview, String schoolProvince, String schoolCity, String schoolType, List<String> schoolImages, Number reserveMoney, List<String> schoolProfession, String schoolBrief, String schoolBriefThumb, List<String> hotProfession) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.schoolOverview = schoolOverview;
        this.schoolProvince = schoolProvince;
        this.schoolCity = schoolCity;
        this.schoolType = schoolType;
        this.schoolImages = schoolImages;
        this.reserveMoney = reserveMoney;
        this.schoolProfession = schoolProfession;
        this.schoolBrief = schoolBrief;
        this.schoolBriefThumb = schoolBriefThumb;
        this.hotProfession = hotProfession;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolOverview() {
        return schoolOverview;
    }

    public void setSchoolOverview(String schoolOverview) {
        this.schoolOverview = schoolOverview;
    }

    public String getSchoolProvince() {
        return schoolProvince;
    }

    public void setSchoolProvince(String schoolProvince) {
        this.schoolProvince = schoolProvince;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public List<String> getSchoolImages() {
        return schoolImages;
    }

    public void setSchoolImages(List<String> schoolImages) {
        this.schoolImages = schoolImages;
    }

    public Number getReserveMoney() {
        return reserveMoney;
    }

    public void setReserveMoney(Number reserveMoney) {
        this.reserveMoney = reserveMoney;
    }

    public List<String> getSchoolProfession() {
        return schoolProfession;
    }

    public void setSchoolProfession(List<String> schoolProfession) {
        this.schoolProfession = schoolProfession;
    }

    public String getSchoolBrief() {
        return schoolBrief;
    }

    public void setSchoolBrief(String schoolBrief) {
        this.schoolBrief = schoolBrief;
    }

    public String getSchoolBriefThumb() {
        return schoolBriefThumb;
    }

    public void setSchoolBriefThumb(String schoolBriefThumb) {
        this.schoolBriefThumb = schoolBriefThumb;
    }

    public List<String> getHotProfession() {
        return hotProfession;
    }

    public void setHotProfession(List<String> hotProfession) {
        this.hotProfession = hotProfession;
    }
}
