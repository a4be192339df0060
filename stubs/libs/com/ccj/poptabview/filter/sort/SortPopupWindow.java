// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.filter.sort;

import android.content.Context;

import com.ccj.poptabview.base.SuperPopWindow;
import com.ccj.poptabview.listener.OnFilterSetListener;

import java.util.List;

/** Shown as the plain entry list of SuperPopWindow. */
public class SortPopupWindow extends SuperPopWindow {

    public SortPopupWindow(Context context, List data, OnFilterSetListener onFilterSetListener, int type, int singleOrMultiply) {
        super(context, data, onFilterSetListener, type, singleOrMultiply);
    }
}
