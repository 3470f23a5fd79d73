package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/recommen/update: the letter's id and its new text.
 */
public class QqcsEditZjx {
    private int id;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
