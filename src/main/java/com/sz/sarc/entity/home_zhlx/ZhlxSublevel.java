/*
 * Holds three question counts (single-choice, multiple-choice and true/false) as plain ints with
 * no range check, so zero or negative values are stored as given.
 */
package com.sz.sarc.entity.home_zhlx;

import java.io.Serializable;

public class ZhlxSublevel implements Serializable {
    private int singleSize;//单选数量
    private int manySize;//多选数量
    private int judgeSize;//判断数量

    public ZhlxSublevel() {
        super();
    }

    /**
     * The second argument, named many, goes to manySize; setManySize uses the same parameter name.
     */
    public ZhlxSublevel(int singleSize, int many, int judgeSize) {
        this.singleSize = singleSize;
        this.manySize = many;
        this.judgeSize = judgeSize;
    }

    public int getSingleSize() {
        return singleSize;
    }

    public void setSingleSize(int singleSize) {
        this.singleSize = singleSize;
    }

    public int getManySize() {
        return manySize;
    }

    public void setManySize(int many) {
        this.manySize = many;
    }

    public int getJudgeSize() {
        return judgeSize;
    }

    public void setJudgeSize(int judgeSize) {
        this.judgeSize = judgeSize;
    }
}
