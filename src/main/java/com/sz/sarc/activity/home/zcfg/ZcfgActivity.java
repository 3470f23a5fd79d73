package com.sz.sarc.activity.home.zcfg;

import com.sz.sarc.activity.home.hydt.HydtActivity;

/**
 * @Title 政策法规: the 行业动态 list (HydtActivity) for news type 2, under its own title.
 */
public class ZcfgActivity extends HydtActivity {

    @Override
    protected String getListTitle() {
        return "政策法规";
    }

    @Override
    protected long getJournalismTypeId() {
        return 2L;
    }
}
