// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

/** Turns the picked entries into the params handed to OnPopTabSetListener. */
public interface ResultLoader<T> {

    T getResultParams(List<BaseFilterTabBean> selectedList);
}
