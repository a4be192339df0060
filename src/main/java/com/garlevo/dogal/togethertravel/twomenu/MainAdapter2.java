/*
 * Feeds the left column of a two-level city filter with one centred TextView per first-level
 * entry, titled from getTitle(). The owner calls setSelectItem and then refreshes the list.
 * getView reads mSelectItem on each bind to paint the chosen row white with blue text and every
 * other row light grey. Rows are built in code rather than inflated, and are recycled through
 * convertView.
 */
package com.garlevo.dogal.togethertravel.twomenu;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.TripCityListBean;

import java.util.List;

/**
 * Left column of the agency city filter: first-level cities by title. The selected row is white with blue text, the others grey.
 */
public class MainAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<TripCityListBean.DataBean> mList;
    /**
     * Row position painted as selected. It starts at 0, so the first row is highlighted until
     * setSelectItem is called.
     */
    private int mSelectItem;

    public MainAdapter2(Context context, List<TripCityListBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Stores the index only. Rows keep their old colours until the list rebinds them, for example
     * after notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView can only be a TextView built below, since this adapter has one view type. A
        // recycled view keeps its padding, gravity and size, so only text and colours are set on
        // each bind.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // Converts 14dp to pixels: on a density-2.0 screen, 14 * 2.0 = 28 px on every side.
            int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
        }
        tv.setText(mList.get(position).getTitle());
        // Both branches set the background and the text colour, so a recycled row that was once
        // selected loses its highlight.
        if (position == mSelectItem) {
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        } else {
            tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_0));
        }
        return tv;
    }
}
