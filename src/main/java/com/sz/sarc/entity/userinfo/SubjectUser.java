/*
 * Holds one record of per-user answer counters: an id, a userId, ten int tallies and two date
 * strings. Every field has a plain getter and setter. Nothing here computes one count from
 * another, so whoever sets the counts must keep their sums and ratios consistent.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

public class SubjectUser implements Serializable {
    /**
     * The int fields are primitives, so after the no-argument constructor each one reads 0 rather
     * than null, and a missing value looks the same as a real zero.
     */
    private int id;
    private int userId;
    private int answerCount;
    private int completeCount;
    private int chapterCount;
    private int comprehensiveCount;
    /**
     * No check ties trueAnswerCount to answerCount, or trueCompleteCount to completeCount. A
     * setter will accept a true count larger than its total, or a negative one.
     */
    private int trueAnswerCount;
    private int trueCompleteCount;
    private int easyWrongCount;
    private int wrongCount;
    /**
     * Dates are kept as plain strings that are neither parsed nor checked, so their format is
     * whatever the caller supplies.
     */
    private String createDate;
    private String updateDate;
    /**
     * wrongNum and totalNum are held apart from wrongCount and the other counters, and this class
     * sets none of them from the others.
     */
    private int wrongNum;
    private int totalNum;

    public SubjectUser() {
    }

    /**
     * Takes fourteen positional arguments, twelve of them int, so the compiler cannot catch two
     * counts passed in swapped order; they are assigned in the same order as the fields are
     * declared.
     */
    public SubjectUser(int id, int userId, int answerCount, int completeCount, int chapterCount, int comprehensiveCount, int trueAnswerCount, int trueCompleteCount, int easyWrongCount, int wrongCount, String createDate, String updateDate, int wrongNum, int totalNum) {
        this.id = id;
        this.userId = userId;
        this.answerCount = answerCount;
        this.completeCount = completeCount;
        this.chapterCount = chapterCount;
        this.comprehensiveCount = comprehensiveCount;
        this.trueAnswerCount = trueAnswerCount;
        this.trueCompleteCount = trueCompleteCount;
        this.easyWrongCount = easyWrongCount;
        this.wrongCount = wrongCount;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.wrongNum = wrongNum;
        this.totalNum = totalNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getComprehensiveCount() {
        return comprehensiveCount;
    }

    public void setComprehensiveCount(int comprehensiveCount) {
        this.comprehensiveCount = comprehensiveCount;
    }

    public int getTrueAnswerCount() {
        return trueAnswerCount;
    }

    public void setTrueAnswerCount(int trueAnswerCount) {
        this.trueAnswerCount = trueAnswerCount;
    }

    public int getTrueCompleteCount() {
        return trueCompleteCount;
    }

    public void setTrueCompleteCount(int trueCompleteCount) {
        this.trueCompleteCount = trueCompleteCount;
    }

    public int getEasyWrongCount() {
        return easyWrongCount;
    }

    public void setEasyWrongCount(int easyWrongCount) {
        this.easyWrongCount = easyWrongCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
