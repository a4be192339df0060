// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.loader;

import android.content.Context;
import android.widget.PopupWindow;

import com.ccj.poptabview.listener.OnFilterSetListener;

import java.util.List;

/** Makes the popup for a tab from its entries, type and single / multiple code. */
public interface PopEntityLoader {

    PopupWindow getPopEntity(Context context, List data, OnFilterSetListener onFilterSetListener, int type, int resourceID);
}
