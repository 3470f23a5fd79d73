package com.sz.sarc.entity.home_zhlx;

import java.io.Serializable;

/**
 * One level card of the comprehensive practice: its title and the question counts of every level
 * and part.
 */
public class ZhlxAll implements Serializable {
    private String title;
    private Zhlx data;

    public String getTitle() {
        return title;
    }

    public Zhlx getData() {
        return data;
    }
}
