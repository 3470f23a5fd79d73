/*
 * Has the same shape as Add_resume with an extra int id in front, and uses the same
 * Add_workExperiences, Add_projectExperiences and Add_educationalExperience element types, so
 * entries built for an added resume can also be used for an edited one. Fields are stored and
 * returned as given, with no copying or validation.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;
import java.util.List;

public class Edit_resume  implements Serializable {
    /**
     * Because id is a primitive int, it reads 0, not null, until setId is called.
     */
    private int id;
    private String name;
    private String introduction;
    private List<Add_workExperiences> workExperiences;
    private List<Add_projectExperiences> projectExperiences;
    private List<Add_educationalExperience> educationalExperience;

    /**
     * Leaves id at 0 and every other field null.
     */
    public Edit_resume() {
    }

    /**
     * Takes the id first, then the same five arguments in the same order as the Add_resume
     * constructor.
     */
    public Edit_resume(int id, String name, String introduction, List<Add_workExperiences> workExperiences, List<Add_projectExperiences> projectExperiences, List<Add_educationalExperience> educationalExperience) {
        this.id = id;
        this.name = name;
        this.introduction = introduction;
        this.workExperiences = workExperiences;
        this.projectExperiences = projectExperiences;
        this.educationalExperience = educationalExperience;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
