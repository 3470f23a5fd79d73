package com.sz.sarc.entity.userinfo;

import java.util.ArrayList;

/**
 * A province of city.json, holding its cities under "cities".
 */
public class Province extends ItemBean {
    private ArrayList<City> cities = new ArrayList<City>();

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }
}
