package com.sz.sarc.entity.userinfo;

/**
 * One node of the address tree read from assets/city.json: its id and its name, as "areaId" and
 * "areaName" in the file.
 */
public class ItemBean extends JavaBean {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
