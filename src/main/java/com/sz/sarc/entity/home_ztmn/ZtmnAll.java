package com.sz.sarc.entity.home_ztmn;

import java.io.Serializable;

/**
 * One past exam paper: its id, name and time limit in minutes.
 */
public class ZtmnAll implements Serializable {
    private int id;
    private String name;
    private int limitDate;//考试时长（分钟）

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLimitDate() {
        return limitDate;
    }
}
