/*
 * Holds one chapter's data. id is sent as "intId" when the chapter is opened, a count of 0 blocks
 * opening, and learnCount or exerciseCount is shown against count depending on the adapter's type.
 */
package com.sz.sarc.activity.home.zjxx;

/**
 * 第三级：章节
 */
public class ThirdModel {
    private int id;
    private String name;
    private int count;
    private int learnCount;
    private int exerciseCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public void setLearnCount(int learnCount) {
        this.learnCount = learnCount;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }
}
