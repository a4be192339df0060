// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.filter.rows;

import android.content.Context;

import com.ccj.poptabview.base.SuperPopWindow;
import com.ccj.poptabview.listener.OnFilterSetListener;

import java.util.List;

/** Shown as the plain entry list of SuperPopWindow. */
public class RowsFilterWindow extends SuperPopWindow {

    public RowsFilterWindow(Context context, List data, OnFilterSetListener onFilterSetListener, int type, int singleOrMultiply) {
        super(context, data, onFilterSetListener, type, singleOrMultiply);
    }
}
