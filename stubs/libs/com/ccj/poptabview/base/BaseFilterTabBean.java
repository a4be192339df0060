// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.base;

/** One entry of a filter popup; its name is what the popup lists. */
public abstract class BaseFilterTabBean {

    public abstract String getTab_name();

    public abstract void setTab_name(String tab_name);
}
