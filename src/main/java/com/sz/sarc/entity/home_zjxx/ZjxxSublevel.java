package com.sz.sarc.entity.home_zjxx;

import java.io.Serializable;

/**
 * 章节：题目数量、已学习数量、已练习数量
 */
public class ZjxxSublevel implements Serializable {
    private int id;//章节id
    private String name;//章节名称
    private int count;//题目数量（错题本、易错题中为该章的错题/易错题数量）
    private int learnCount;//学习模式已完成数量
    private int exerciseCount;//练习模式已完成数量

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }
}
