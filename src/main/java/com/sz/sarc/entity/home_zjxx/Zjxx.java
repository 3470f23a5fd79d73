/*
 * Groups ZjxxSublevel lists into eight slots: a basics list and a practice list for each of the
 * four levels named by the field prefixes. The class only stores and hands back references. The
 * constructor and setters keep the list objects they are given, and the getters return those same
 * objects, so a caller that later changes such a list changes what this object reports. Nothing
 * here fills the lists, so after the no-argument constructor every slot stays null until it is
 * set.
 */
package com.sz.sarc.entity.home_zjxx;

import java.io.Serializable;
import java.util.List;

public class Zjxx implements Serializable {
    /**
     * Slots come in basics/practice pairs per level. mseniorBasics is the basics slot that matches
     * seniorPractice, and its accessors keep that spelling, so callers must use getMseniorBasics
     * and setMseniorBasics.
     */
    private List<ZjxxSublevel> primaryBasics;
    private List<ZjxxSublevel> primaryPractice;
    private List<ZjxxSublevel> intermediateBasics;
    private List<ZjxxSublevel> intermediatePractice;
    private List<ZjxxSublevel> middleHighBasics;
    private List<ZjxxSublevel> middleHighPractice;
    private List<ZjxxSublevel> mseniorBasics;
    private List<ZjxxSublevel> seniorPractice;

    /**
     * Leaves all eight lists null, so code that reads them must check for null before iterating.
     */
    public Zjxx() {
    }

    /**
     * All eight arguments are positional and of the same type, so the compiler cannot catch two
     * lists passed in swapped order; each is stored as given, null included.
     */
    public Zjxx(List<ZjxxSublevel> primaryBasics, List<ZjxxSublevel> primaryPractice, List<ZjxxSublevel> intermediateBasics, List<ZjxxSublevel> intermediatePractice, List<ZjxxSublevel> middleHighBasics, List<ZjxxSublevel> middleHighPractice, List<ZjxxSublevel> mseniorBasics, List<ZjxxSublevel> seniorPractice) {
        this.primaryBasics = primaryBasics;
        this.primaryPractice = primaryPractice;
        this.intermediateBasics = intermediateBasics;
        this.intermediatePractice = intermediatePractice;
        this.middleHighBasics = middleHighBasics;
        this.middleHighPractice = middleHighPractice;
        this.mseniorBasics = mseniorBasics;
        this.seniorPractice = seniorPractice;
    }

    public List<ZjxxSublevel> getPrimaryBasics() {
        return primaryBasics;
    }

    public void setPrimaryBasics(List<ZjxxSublevel> primaryBasics) {
        this.primaryBasics = primaryBasics;
    }

    public List<ZjxxSublevel> getPrimaryPractice() {
        return primaryPractice;
    }

    public void setPrimaryPractice(List<ZjxxSublevel> primaryPractice) {
        this.primaryPractice = primaryPractice;
    }

    public List<ZjxxSublevel> getIntermediateBasics() {
        return intermediateBasics;
    }

    public void setIntermediateBasics(List<ZjxxSublevel> intermediateBasics) {
        this.intermediateBasics = intermediateBasics;
    }

    public List<ZjxxSublevel> getIntermediatePractice() {
        return intermediatePractice;
    }

    public void setIntermediatePractice(List<ZjxxSublevel> intermediatePractice) {
        this.intermediatePractice = intermediatePractice;
    }

    public List<ZjxxSublevel> getMiddleHighBasics() {
        return middleHighBasics;
    }

    public void setMiddleHighBasics(List<ZjxxSublevel> middleHighBasics) {
        this.middleHighBasics = middleHighBasics;
    }

    public List<ZjxxSublevel> getMiddleHighPractice() {
        return middleHighPractice;
    }

    public void setMiddleHighPractice(List<ZjxxSublevel> middleHighPractice) {
        this.middleHighPractice = middleHighPractice;
    }

    public List<ZjxxSublevel> getMseniorBasics() {
        return mseniorBasics;
    }

    public void setMseniorBasics(List<ZjxxSublevel> mseniorBasics) {
        this.mseniorBasics = mseniorBasics;
    }

    public List<ZjxxSublevel> getSeniorPractice() {
        return seniorPractice;
    }

    public void setSeniorPractice(List<ZjxxSublevel> seniorPractice) {
        this.seniorPractice = seniorPractice;
    }
}
