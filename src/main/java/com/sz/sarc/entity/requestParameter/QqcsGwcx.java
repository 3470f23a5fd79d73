package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/position/findByCondition: the page and the title searched for.
 */
public class QqcsGwcx {
    private int currPage;
    private String title;//岗位名称关键字

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
