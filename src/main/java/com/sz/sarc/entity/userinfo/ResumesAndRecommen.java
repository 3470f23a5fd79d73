/*
 * Pairs a list of Resumes with one Recommen so both travel together as a single Serializable
 * object. The no-argument constructor leaves both null, and the getters and setters pass the
 * references through unchanged.
 */
package com.sz.sarc.entity.userinfo;

import java.io.Serializable;
import java.util.List;

public class ResumesAndRecommen implements Serializable {
    private List<Resumes> resumes;
    private Recommen recommen;

    public ResumesAndRecommen() {
    }

    public ResumesAndRecommen(List<Resumes> resumes, Recommen recommen) {
        this.resumes = resumes;
        this.recommen = recommen;
    }

    public List<Resumes> getResumes() {
        return resumes;
    }

    public void setResumes(List<Resumes> resumes) {
        this.resumes = resumes;
    }

    public Recommen getRecommen() {
        return recommen;
    }

    public void setRecommen(Recommen recommen) {
        this.recommen = recommen;
    }
}
