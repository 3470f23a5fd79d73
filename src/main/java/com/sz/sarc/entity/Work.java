package com.sz.sarc.entity;

import java.io.Serializable;

/**
 * 职位: one position as the job lists and recommendations show it (salaries in yuan, experience in
 * years, welfare as a comma-separated list).
 */
public class Work implements Serializable {
    private int id;
    private String name;//职位名称
    private double salaryMin;
    private double salaryMax;//0 = 薪资面议
    private String extraReward;//额外奖励，如"13薪"
    private String education;//学历要求
    private int experienceMin;
    private int experienceMax;
    private int ageMin;
    private int ageMax;//0 = 25岁以上
    private String welfare;//福利，逗号分隔
    private String corporateName;//公司名称
    private String logo;//公司logo

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getSalaryMin() {
        return salaryMin;
    }

    public double getSalaryMax() {
        return salaryMax;
    }

    public String getExtraReward() {
        return extraReward;
    }

    public String getEducation() {
        return education;
    }

    public int getExperienceMin() {
        return experienceMin;
    }

    public int getExperienceMax() {
        return experienceMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getLogo() {
        return logo;
    }
}
