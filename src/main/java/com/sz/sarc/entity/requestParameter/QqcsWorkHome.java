/*
 * Builds the request body of the home job list from the page, the city and the filters picked.
 * currPage is a primitive int, so it is always sent, as 0 if unset. Each list setter keeps the
 * list it is given, without copying it, so changing that list later changes what gets sent.
 * Certificate and company-size filters travel as integer ids; education, welfare, experience and
 * salary travel as text.
 */
package com.sz.sarc.entity.requestParameter;

import java.util.List;

/**
 * Body of recruit/user-homepage/homepageData: the page, the city and the picked filters (null ones
 * are left out of the body).
 */
public class QqcsWorkHome {
    private int currPage;
    private String workCity;
    private List<String> educations;//学历要求
    private List<String> welfares;//福利待遇
    private List<String> experienceValues;//经验要求
    private List<Integer> certificateIds;//证书要求
    private List<Integer> enterpriseSizeIds;//公司规模
    /**
     * A single value rather than a list, so only one salary range can be picked.
     */
    private String salaryValue;//薪资待遇

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public void setEducations(List<String> educations) {
        this.educations = educations;
    }

    public void setWelfares(List<String> welfares) {
        this.welfares = welfares;
    }

    public void setExperienceValues(List<String> experienceValues) {
        this.experienceValues = experienceValues;
    }

    public void setCertificateIds(List<Integer> certificateIds) {
        this.certificateIds = certificateIds;
    }

    public void setEnterpriseSizeIds(List<Integer> enterpriseSizeIds) {
        this.enterpriseSizeIds = enterpriseSizeIds;
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }
}
