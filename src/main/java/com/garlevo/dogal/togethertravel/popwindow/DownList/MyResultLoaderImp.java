/*
 * Joins the tab names of the picked filter entries, in list order, into one comma-separated string
 * on a new MyFilterParamsBean.
 */
package com.garlevo.dogal.togethertravel.popwindow.DownList;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.loader.ResultLoader;

import java.util.List;

/**
 * Turns the entries picked in a filter popup into a MyFilterParamsBean.
 */
public class MyResultLoaderImp implements ResultLoader<MyFilterParamsBean> {

    @Override
    public MyFilterParamsBean getResultParams(List<BaseFilterTabBean> selectedList) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            // The comma goes before every name but the first: picks named A, B and C give "A,B,C",
            // and a single pick gives just its name.
            if (i > 0) {
                names.append(",");
            }
            names.append(selectedList.get(i).getTab_name());
        }
        MyFilterParamsBean params = new MyFilterParamsBean();
        params.setTab_name(names.toString());
        return params;
    }
}
