/*
 * Bundles a PageSchool page of school records with a list of Banner objects into one serializable
 * value; both are stored by reference through the constructor or setters, and either may be null.
 */
package com.sz.sarc.entity;

import java.io.Serializable;
import java.util.List;

public class Dlzs implements Serializable {
    private PageSchool schoolList;
    private List<Banner> bannerList;

    public Dlzs() {
    }

    public Dlzs(PageSchool schoolList, List<Banner> bannerList) {
        this.schoolList = schoolList;
        this.bannerList = bannerList;
    }

    public PageSchool getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(PageSchool schoolList) {
        this.schoolList = schoolList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }
}
