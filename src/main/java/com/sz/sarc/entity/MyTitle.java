package com.sz.sarc.entity;

/**
 * One counter of the My tab: its number (as text, "-" when unknown) and its title.
 */
public class MyTitle {
    private String num;
    private String title;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
