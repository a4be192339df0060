// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.listener;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

/** A popup reports the entries picked in it. */
public interface OnFilterSetListener {

    void onFilterSet(List<BaseFilterTabBean> selectedList);
}
