package com.sz.sarc.entity;

/**
 * 范围选项 (recruit/range/findByType): 1 公司规模, 2 薪资待遇, 3 经验要求. The name is shown, the value
 * ("min-max") or the id is what a filter sends.
 */
public class Filtrate {
    private int id;
    private String rangeName;
    private String value;

    public int getId() {
        return id;
    }

    public String getRangeName() {
        return rangeName;
    }

    public String getValue() {
        return value;
    }
}
