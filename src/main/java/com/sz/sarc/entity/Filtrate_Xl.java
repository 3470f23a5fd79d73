/*
 * Holds one education option, whose only field is read-only because the class has no setter.
 */
package com.sz.sarc.entity;

/**
 * 学历选项 (recruit/dictionaries/findByType/2).
 */
public class Filtrate_Xl {
    private String dictionariesName;

    public String getDictionariesName() {
        return dictionariesName;
    }
}
