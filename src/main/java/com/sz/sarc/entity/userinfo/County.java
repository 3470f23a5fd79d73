/*
 * Extends ItemBean with the list twon of Street entries, which starts empty rather than null.
 */
package com.sz.sarc.entity.userinfo;

import java.util.ArrayList;

public class County extends ItemBean {
    private ArrayList<Street> twon = new ArrayList<Street>();

    public ArrayList<Street> getTwon() {
        return twon;
    }

    public void setTwon(ArrayList<Street> twon) {
        this.twon = twon;
    }
}
