/*
 * Holds a letter's id and text, read-only because the class has no setters.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * The user's letter of self-recommendation (自荐信).
 */
public class Recommen implements Serializable {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
