package com.sz.sarc.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One page of records and the number of pages.
 */
public class Page<T> implements Serializable {

    private List<T> records;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
