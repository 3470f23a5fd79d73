package com.sz.sarc.entity.userinfo;

import java.io.Serializable;
import java.util.List;

/**
 * One resume of the user as recruit/resume/findResumeAndRecommenAll returns it: its name, the
 * personal advantage text and the three lists of experiences.
 */
public class Resumes implements Serializable {
    private int id;
    private String name;
    private String introduction;
    private List<Add_educationalExperience> educationalExperience;
    private List<Add_workExperiences> workExperiences;
    private List<Add_projectExperiences> projectExperiences;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<Add_educationalExperience> getEducationalExperience() {
        return educationalExperience;
    }

    public List<Add_workExperiences> getWorkExperiences() {
        return workExperiences;
    }

    public List<Add_projectExperiences> getProjectExperiences() {
        return projectExperiences;
    }
}
