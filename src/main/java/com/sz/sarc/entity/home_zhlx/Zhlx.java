/*
 * Groups eight ZhlxSublevel entries as a grid of four levels (primary, intermediate, middle-high,
 * senior) by two kinds (basics and practice). Each entry gives the single-choice, multiple-choice
 * and true/false counts for that cell. Callers read or set each cell through its own getter and
 * setter, with no indexed access, so covering the whole grid means touching all eight pairs.
 * Fields start as null under the no-arg constructor, and nothing checks that all eight are filled.
 */
package com.sz.sarc.entity.home_zhlx;

import java.io.Serializable;

public class Zhlx implements Serializable {
    /**
     * Fields are ordered level by level, basics before practice, and the constructor follows the
     * same order.
     */
    private ZhlxSublevel primaryBasics;//初级理论——基础知识
    private ZhlxSublevel primaryPractice;//初级理论——操作技能
    private ZhlxSublevel intermediateBasics;//中级——基础知识
    private ZhlxSublevel intermediatePractice;//中级——操作技能
    private ZhlxSublevel middleHighBasics;//中高——基础知识
    private ZhlxSublevel middleHighPractice;//中高——操作技能
    private ZhlxSublevel seniorBasics;//高级——基础知识
    private ZhlxSublevel seniorPractice;//高级——操作技能

    public Zhlx() {
        super();
    }

    /**
     * All eight arguments share one type, so a swapped pair still compiles and lands in the wrong
     * cell; match the order of the fields above.
     */
    public Zhlx(ZhlxSublevel primaryBasics, ZhlxSublevel primaryPractice, ZhlxSublevel intermediateBasics, ZhlxSublevel intermediatePractice, ZhlxSublevel middleHighBasics, ZhlxSublevel middleHighPractice, ZhlxSublevel seniorBasics, ZhlxSublevel seniorPractice) {
        this.primaryBasics = primaryBasics;
        this.primaryPractice = primaryPractice;
        this.intermediateBasics = intermediateBasics;
        this.intermediatePractice = intermediatePractice;
        this.middleHighBasics = middleHighBasics;
        this.middleHighPractice = middleHighPractice;
        this.seniorBasics = seniorBasics;
        this.seniorPractice = seniorPractice;
    }

    public ZhlxSublevel getPrimaryBasics() {
        return primaryBasics;
    }

    /**
     * Stores the reference given, so later changes to that ZhlxSublevel object are seen through
     * this grid as well.
     */
    public void setPrimaryBasics(ZhlxSublevel primaryBasics) {
        this.primaryBasics = primaryBasics;
    }

    public ZhlxSublevel getPrimaryPractice() {
        return primaryPractice;
    }

    public void setPrimaryPractice(ZhlxSublevel primaryPractice) {
        this.primaryPractice = primaryPractice;
    }

    public ZhlxSublevel getIntermediateBasics() {
        return intermediateBasics;
    }

    public void setIntermediateBasics(ZhlxSublevel intermediateBasics) {
        this.intermediateBasics = intermediateBasics;
    }

    public ZhlxSublevel getIntermediatePractice() {
        return intermediatePractice;
    }

    public void setIntermediatePractice(ZhlxSublevel intermediatePractice) {
        this.intermediatePractice = intermediatePractice;
    }

    public ZhlxSublevel getMiddleHighBasics() {
        return middleHighBasics;
    }

    public void setMiddleHighBasics(ZhlxSublevel middleHighBasics) {
        this.middleHighBasics = middleHighBasics;
    }

    public ZhlxSublevel getMiddleHighPractice() {
        return middleHighPractice;
    }

    public void setMiddleHighPractice(ZhlxSublevel middleHighPractice) {
        this.middleHighPractice = middleHighPractice;
    }

    public ZhlxSublevel getSeniorBasics() {
        return seniorBasics;
    }

    public void setSeniorBasics(ZhlxSublevel seniorBasics) {
        this.seniorBasics = seniorBasics;
    }

    public ZhlxSublevel getSeniorPractice() {
        return seniorPractice;
    }

    public void setSeniorPractice(ZhlxSublevel seniorPractice) {
        this.seniorPractice = seniorPractice;
    }
}
