/*
 * Builds the pop-up window for a filter tab from its integer type code. Code 0 gives
 * SortPopupWindow, 2 LinkFilterPopupWindow, 3 RowsFilterWindow, 4 MyFilterPopWindow, and any other
 * value, including 1, falls back to SingleFilterWindow. Every branch passes the same context,
 * data, listener, type and resource id.
 */
package com.garlevo.dogal.togethertravel.popwindow.DownList;

import android.content.Context;
import android.widget.PopupWindow;

import com.ccj.poptabview.filter.link.LinkFilterPopupWindow;
import com.ccj.poptabview.filter.rows.RowsFilterWindow;
import com.ccj.poptabview.filter.single.SingleFilterWindow;
import com.ccj.poptabview.filter.sort.SortPopupWindow;
import com.ccj.poptabview.listener.OnFilterSetListener;
import com.ccj.poptabview.loader.PopEntityLoader;

import java.util.List;

public class MyPopEntityLoaderImp implements PopEntityLoader{
    @Override
    public PopupWindow getPopEntity(Context context, List data, OnFilterSetListener onFilterSetListener, int type, int resourceID) {
        PopupWindow popWindow;
        switch (type) {
            case 2:
                popWindow = new LinkFilterPopupWindow(context, data, onFilterSetListener, type, resourceID);
                break;
            case 0:
                popWindow = new SortPopupWindow(context, data, onFilterSetListener, type, resourceID);
                break;
            case 3:
                popWindow = new RowsFilterWindow(context, data, onFilterSetListener, type, resourceID);
                break;
            // Matches the constant 4 from MyFilterConfig. A new window type needs both a constant
            // there and a case here, or it quietly gets the default window.
            case MyFilterConfig.TYPE_POPWINDOW_MY:
                popWindow = new MyFilterPopWindow(context, data,onFilterSetListener, type, resourceID);break;
            default:
                popWindow = new SingleFilterWindow(context, data, onFilterSetListener, type, resourceID);
                break;
        }
        return popWindow;
    }
}
