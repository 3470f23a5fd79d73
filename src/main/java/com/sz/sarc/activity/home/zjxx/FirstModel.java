/*
 * Holds one level's title and its SecondModel list; ExpandListViewAdapter compares that list by
 * reference before rebuilding a nested list.
 */
package com.sz.sarc.activity.home.zjxx;

import java.util.List;

/**
 * 第一级：等级
 */
public class FirstModel {
    private String title;
    private List<SecondModel> listSecondModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SecondModel> getListSecondModel() {
        return listSecondModel;
    }

    public void setListSecondModel(List<SecondModel> listSecondModel) {
        this.listSecondModel = listSecondModel;
    }
}
