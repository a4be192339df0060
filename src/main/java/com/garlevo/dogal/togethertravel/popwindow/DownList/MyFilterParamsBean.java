package com.garlevo.dogal.togethertravel.popwindow.DownList;

/**
 * What a filter tab pick hands to OnPopTabSetListener: the picked entries' names, joined by ",".
 */
public class MyFilterParamsBean {

    private String tab_name;

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }
}
