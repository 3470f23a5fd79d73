/*
 * Carries the data for one resume: a name, an introduction text and three lists of work, project
 * and educational experience entries. Edit_resume holds the same fields plus an int id and reuses
 * these same Add_ entry types. The constructor and setters store the references they are given
 * without copying or checking them, so null and empty lists pass through unchanged.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;
import java.util.List;

public class Add_resume  implements Serializable {
    private String name;
    private String introduction;
    /**
     * Each list keeps the order in which it was built; this class neither sorts the entries nor
     * removes duplicates.
     */
    private List<Add_workExperiences> workExperiences;
    private List<Add_projectExperiences> projectExperiences;
    private List<Add_educationalExperience> educationalExperience;

    /**
     * Leaves every field null until the setters fill them one by one.
     */
    public Add_resume() {
    }

    public Add_resume(String name, String introduction, List<Add_workExperiences> workExperiences, List<Add_projectExperiences> projectExperiences, List<Add_educationalExperience> educationalExperience) {
        this.name = name;
        this.introduction = introduction;
        this.workExperiences = workExperiences;
        this.projectExperiences = projectExperiences;
        this.educationalExperience = educationalExperience;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<Add_workExperiences> getWorkExperiences() {
        return workExperiences;
    }

    public void setWorkExperiences(List<Add_workExperiences> workExperiences) {
        this.workExperiences = workExperiences;
    }

    public List<Add_projectExperiences> getProjectExperiences() {
        return projectExperiences;
    }

    public void setProjectExperiences(List<Add_projectExperiences> projectExperiences) {
        this.projectExperiences = projectExperiences;
    }

    public List<Add_educationalExperience> getEducationalExperience() {
        return educationalExperience;
    }

    public void setEducationalExperience(List<Add_educationalExperience> educationalExperience) {
        this.educationalExperience = educationalExperience;
    }
}
