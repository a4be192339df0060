package com.garlevo.dogal.togethertravel.popwindow.DownList;

import android.content.Context;

import com.ccj.poptabview.base.SuperPopWindow;
import com.ccj.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * The popup for MyFilterConfig.TYPE_POPWINDOW_MY: the entry list, a tap picks one.
 */
public class MyFilterPopWindow extends SuperPopWindow {

    public MyFilterPopWindow(Context context, List data, OnFilterSetListener onFilterSetListener, int type, int resourceID) {
        super(context, data, onFilterSetListener, type, resourceID);
    }
}
