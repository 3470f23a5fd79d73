/*
 * Holds one education entry of a resume: school name, start date and end date. The dates are plain
 * strings with no format check, and nothing requires the end to come after the start. The class is
 * Serializable, with getters and setters for every field.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * 教育经历 of a resume.
 */
public class Add_educationalExperience implements Serializable {

    private String schoolName;
    private String startDate;
    private String endDate;

    /**
     * Leaves every field null until its setter is called.
     */
    public Add_educationalExperience() {
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
