// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.filter.link;

import android.content.Context;

import com.ccj.poptabview.base.SuperPopWindow;
import com.ccj.poptabview.listener.OnFilterSetListener;

import java.util.List;

/** Shown as the plain entry list of SuperPopWindow. */
public class LinkFilterPopupWindow extends SuperPopWindow {

    public LinkFilterPopupWindow(Context context, List data, OnFilterSetListener onFilterSetListener, int type, int singleOrMultiply) {
        super(context, data, onFilterSetListener, type, singleOrMultiply);
    }
}
