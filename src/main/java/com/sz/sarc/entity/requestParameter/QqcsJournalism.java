package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/journalism/pageList for one news type (1 行业动态, 2 政策法规).
 */
public class QqcsJournalism {
    private int currPage;
    private Long journalismTypeId;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setJournalismTypeId(Long journalismTypeId) {
        this.journalismTypeId = journalismTypeId;
    }
}
