/*
 * Holds one certificate option, an id and a name, both read-only because the class has no setters.
 */
package com.sz.sarc.entity;

/**
 * 证书选项 (recruit/certificate/findByType).
 */
public class Filtrate_Zs {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
