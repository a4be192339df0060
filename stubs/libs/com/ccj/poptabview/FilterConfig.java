// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview;

/** Popup type codes (a tab's group type) and the single / multiple choice code. */
public class FilterConfig {
    public static final int TYPE_POPWINDOW_SORT = 0;
    public static final int TYPE_POPWINDOW_SINGLE = 1;
    public static final int TYPE_POPWINDOW_LINKED = 2;
    public static final int TYPE_POPWINDOW_ROWS = 3;
    public static final int FILTER_TYPE_SINGLE = 1;
    public static final int FILTER_TYPE_MUTIPLY = 2;
}
