/*
 * Carries one page of DlzsSublevel records with the total count, page size and current page, and
 * works out the page count from total and size each time it is asked.
 */
package com.sz.sarc.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 学校信息分页
 */
public class PageSchool implements Serializable {
    private static final long serialVersionUID = 8545996863226528798L;

    /**
     * Starts as the immutable empty list, so adding to it before setRecords replaces it throws
     * UnsupportedOperationException.
     */
    private List<DlzsSublevel> records = Collections.emptyList();

    private int total = 0;

    private int size = 10;

    private int current;

    private int pages;

    public PageSchool() {
        this.size = 10;
        this.current = 1;
    }

    public List<DlzsSublevel> getRecords() {
        return records;
    }

    public void setRecords(List<DlzsSublevel> records) {
        this.records = records;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getCurrent() {
        return this.current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Takes the ceiling of total/size, with a minimum of 1, and writes the result back into pages,
     * overriding setPages. For example, total 25 and size 10 give 2, plus 1 for remainder 5, so 3;
     * total 0 gives 1; size 0 throws ArithmeticException.
     */
    public int getPages() {
        int pagesTemp=this.total%this.size;
        pages=this.total/this.size;
        if(pagesTemp!=0){
            pages++;
        }
        if(pages==0){
            pages=1;
        }
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
