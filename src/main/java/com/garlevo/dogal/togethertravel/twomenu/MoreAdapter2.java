package com.garlevo.dogal.togethertravel.twomenu;

import android.content.Context;

import java.util.List;

/**
 * Right column of the agency city filter: the sub-areas of the chosen city, shown as MoreAdapter shows them.
 */
public class MoreAdapter2 extends MoreAdapter {

    public MoreAdapter2(Context context, List<String> list) {
        super(context, list);
    }
}
