package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/enterprise-info/findVip: the page and the city.
 */
public class QqcsHzmq {
    private int currPage;
    private String city;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
