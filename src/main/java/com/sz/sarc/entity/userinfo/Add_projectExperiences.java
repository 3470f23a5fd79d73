/*
 * Holds one project entry of a resume: what the project was, and its start and end dates. The
 * dates are free-form strings, so no format or order is enforced here. It is Serializable, and
 * every field has a getter and a setter.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * 项目经验 of a resume.
 */
public class Add_projectExperiences implements Serializable {

    private String projectContent;
    private String startDate;
    private String endDate;

    /**
     * All three fields stay null until set.
     */
    public Add_projectExperiences() {
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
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
