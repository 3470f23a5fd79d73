package com.sz.sarc.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One page of records: current page, page size, total rows and page count.
 */
public class Page<T> implements Serializable {

    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public Page() {
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
