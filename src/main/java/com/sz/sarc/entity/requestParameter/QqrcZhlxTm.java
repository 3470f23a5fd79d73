/*
 * Names one group of comprehensive-practice questions by level, part and question type. It has
 * getters and setters and is Serializable, so it can be stored and read back as well as sent. The
 * setters store any int they get and check nothing, so a value outside the ranges above goes out
 * unchanged.
 */
package com.sz.sarc.entity.requestParameter;

import java.io.Serializable;

/**
 * Body of examination/comprehensive/getSubjectByCategory: level 1-4, type 1 basics or 2 practice,
 * subjectType 1 single, 2 multiple, 3 judgement.
 */
public class QqrcZhlxTm implements Serializable {
    private int level;
    private int type;
    private int subjectType;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
