// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ccj.poptabview.listener.OnFilterSetListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A drop-down list of the entries' names; a tap reports that entry and closes the popup. */
public class SuperPopWindow extends PopupWindow {

    public SuperPopWindow(Context context, final List data, final OnFilterSetListener onFilterSetListener, int type, int singleOrMultiply) {
        super(context);
        List<String> names = new ArrayList<>();
        for (Object bean : data) {
            names.add(((BaseFilterTabBean) bean).getTab_name());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // This stub ignores type and singleOrMultiply: each tap reports one entry and closes the
        // popup, while PopTabView's multiple-choice popups keep several picks until confirmed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFilterSetListener.onFilterSet(Collections.singletonList((BaseFilterTabBean) data.get(position)));
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
