package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/journalism/pageList for the home list: the page only (news of every type).
 */
public class QqcsJournalismHome {
    private int currPage;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }
}
