package com.garlevo.dogal.togethertravel.popwindow.DownList;

import com.ccj.poptabview.base.BaseFilterTabBean;

/**
 * One entry of a filter tab: only its shown name.
 */
public class MyFilterTabBean extends BaseFilterTabBean {

    private String tab_name;

    @Override
    public String getTab_name() {
        return tab_name;
    }

    @Override
    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }
}
