package com.sz.sarc.entity.requestParameter;

/**
 * Body of examination/subject/getSubjects: the area (city name) and the level card 1-4.
 */
public class QqrcMnks {
    private String address;
    private int levelType;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }
}
