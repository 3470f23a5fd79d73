package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/recommen/create: the text of the new letter.
 */
public class QqcsCreateZjx {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
