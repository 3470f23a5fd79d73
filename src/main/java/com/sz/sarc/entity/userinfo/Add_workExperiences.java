/*
 * Holds one work entry of a resume: company, position, what the work involved, and its start and
 * end dates. The dates are free-form strings, so no format or order is enforced here. It is
 * Serializable, and every field has a getter and a setter, so one instance can be filled from a
 * response or from user input and then edited field by field.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * 工作经验 of a resume.
 */
public class Add_workExperiences implements Serializable {

    private String corporateName;
    private String positionName;
    private String workContent;
    private String startDate;
    private String endDate;

    /**
     * All five fields stay null until set.
     */
    public Add_workExperiences() {
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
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
