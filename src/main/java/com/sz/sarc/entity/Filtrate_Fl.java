/*
 * Holds one welfare option, whose name is read only through getAnme.
 */
package com.sz.sarc.entity;

/**
 * 福利选项 (recruit/welfare/findAll).
 */
public class Filtrate_Fl {
    private String name;

    public String getAnme() {
        return name;
    }
}
