package com.sz.sarc.entity;

import java.util.List;

/**
 * 岗位详情: a position with its company, address, duty, required certificates, what it accepts
 * (type 1 简历, 2 自荐信) and the recommended positions shown below it.
 */
public class WorkDetails extends Work {
    private int enterpriseId;
    private int recruitsNum;//招聘人数
    private String workAddress;
    private String[] certificates;//证书要求
    private String duty;//岗位职责
    private int type;
    private List<Work> recommendedPosition;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getRecruitsNum() {
        return recruitsNum;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String[] getCertificates() {
        return certificates;
    }

    public String getDuty() {
        return duty;
    }

    public int getType() {
        return type;
    }

    public List<Work> getRecommendedPosition() {
        return recommendedPosition;
    }
}
