package com.sz.sarc.entity;

/**
 * One menu entry: its name and the resource id of its icon.
 */
public class UMenu {
    private String name;
    private int imgurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgurl() {
        return imgurl;
    }

    public void setImgurl(int imgurl) {
        this.imgurl = imgurl;
    }
}
