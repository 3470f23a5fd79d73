/*
 * Holds one news record as the server sends it: title, source, update time, view and favourite
 * counts, and the body as HTML. imageType tells whether images names one picture or three, all in
 * one comma-separated string that a reader must split. The class has only getters, so only
 * deserialization fills it.
 */
package com.sz.sarc.entity;

import java.io.Serializable;

/**
 * 新闻（行业动态、政策法规、首页最新动态）的一条记录。
 */
public class Hydt implements Serializable {
    private String title;//标题
    private String source;//来源
    private String updatedDate;//更新时间
    private int readingVolume;//浏览量
    private int attention;//收藏量
    private int imageType;//图片类型 1 一张 2 三张
    private String images;//图片地址，逗号分隔
    private String content;//正文（HTML）

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public int getReadingVolume() {
        return readingVolume;
    }

    public int getAttention() {
        return attention;
    }

    public int getImageType() {
        return imageType;
    }

    public String getImages() {
        return images;
    }

    public String getContent() {
        return content;
    }
}
