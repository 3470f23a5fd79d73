package com.sz.sarc.entity.userinfo;

import java.util.ArrayList;

/**
 * A city of city.json, holding its counties under "counties".
 */
public class City extends ItemBean {
    private ArrayList<County> counties = new ArrayList<County>();

    public ArrayList<County> getCounties() {
        return counties;
    }

    public void setCounties(ArrayList<County> counties) {
        this.counties = counties;
    }
}
