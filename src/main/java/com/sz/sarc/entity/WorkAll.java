/*
 * Wraps a single Page under homepagePositions; the getter and setter pass it through unchanged.
 */
package com.sz.sarc.entity;

import java.io.Serializable;

public class WorkAll implements Serializable {

    private Page homepagePositions;

    public Page getHomepagePositions() {
        return homepagePositions;
    }

    public void setHomepagePositions(Page homepagePositions) {
        this.homepagePositions = homepagePositions;
    }
}
