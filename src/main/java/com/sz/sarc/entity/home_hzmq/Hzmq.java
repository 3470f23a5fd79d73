/*
 * Carries a summary of one enterprise for a listing: its id, name, welfare text, the display names
 * of its nature, industry and size, and an array of position names. It holds no logic. Values go
 * in through the all-field constructor or the setters and come out through the getters. The class
 * is Serializable, so instances can be passed or stored as they are.
 */
package com.sz.sarc.entity.home_hzmq;

import java.io.Serializable;

public class Hzmq implements Serializable {
    private int id;//id
    private String corporateName;//企业名称
    private String welfare;//福利待遇
    private String enterpriseNatureName;//性质
    private String industryName;//行业
    private String enterpriseSizeName;//规模
    /**
     * Stored by reference in both the constructor and the setter, so later edits to the caller's
     * array show through here; it is null until set.
     */
    private String[] positionName;//职位 最近发布的招聘职位

    public Hzmq() {
        super();
    }

    /**
     * Arguments map to the fields in their declaration order.
     */
    public Hzmq(int id, String corporateName, String welfare, String enterpriseNatureName, String industryName, String enterpriseSizeName, String[] positionName) {
        this.id = id;
        this.corporateName = corporateName;
        this.welfare = welfare;
        this.enterpriseNatureName = enterpriseNatureName;
        this.industryName = industryName;
        this.enterpriseSizeName = enterpriseSizeName;
        this.positionName = positionName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getEnterpriseSizeName() {
        return enterpriseSizeName;
    }

    public void setEnterpriseSizeName(String enterpriseSizeName) {
        this.enterpriseSizeName = enterpriseSizeName;
    }

    public String[] getPositionName() {
        return positionName;
    }

    public void setPositionName(String[] positionName) {
        this.positionName = positionName;
    }
}
