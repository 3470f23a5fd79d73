/*
 * Holds a part's title, used as its row text, and its chapters, whose list size is the part's
 * child count.
 */
package com.sz.sarc.activity.home.zjxx;

import java.util.List;

/**
 * 第二级：基础篇/实务篇
 */
public class SecondModel {
    private String title;
    private List<ThirdModel> listThirdModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ThirdModel> getListThirdModel() {
        return listThirdModel;
    }

    public void setListThirdModel(List<ThirdModel> listThirdModel) {
        this.listThirdModel = listThirdModel;
    }
}
