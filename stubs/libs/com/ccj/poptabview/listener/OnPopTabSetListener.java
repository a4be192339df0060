// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.listener;

/**
 * A pick in tab tabPosition: tabText is the tab's name as added, params what the ResultLoader made
 * of the picked entries, value the picked entries' names (joined by ",").
 */
public interface OnPopTabSetListener<T> {

    void onPopTabSet(int tabPosition, String tabText, T params, String value);
}
