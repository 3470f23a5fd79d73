package com.sz.sarc.dataFilter;

import java.util.List;

/**
 * One group of the 筛选 grid: its title, the option picked at the start (a TableMode whose name
 * matches no option picks none) and its options.
 */
public class FilterBean {
    private String title;
    private TableMode selected;
    private List<TableMode> tabs;

    public FilterBean(String title, TableMode selected, List<TableMode> tabs) {
        this.title = title;
        this.selected = selected;
        this.tabs = tabs;
    }

    public String getTitle() {
        return title;
    }

    public TableMode getSelected() {
        return selected;
    }

    public List<TableMode> getTabs() {
        return tabs;
    }

    public static class TableMode {
        private String name;

        public TableMode(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
