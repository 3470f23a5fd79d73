/*
 * Pairs a level's title with its Zjxx chapter data; both are read-only because the class has no
 * setters.
 */
package com.sz.sarc.entity.home_zjxx;

import java.io.Serializable;

/**
 * 一个等级（初级、中级、中高级、高级）：标题和各篇章节
 */
public class ZjxxAll implements Serializable {
    private String title;//等级名称
    private Zjxx data;//基础篇、实务篇章节

    public String getTitle() {
        return title;
    }

    public Zjxx getData() {
        return data;
    }
}
