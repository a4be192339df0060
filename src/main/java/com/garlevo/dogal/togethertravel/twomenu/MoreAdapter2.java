package com.garlevo.dogal.togethertravel.twomenu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;

import java.util.List;

/**
 * Right column of the agency city filter: the sub-areas of the chosen city. The selected name is blue, a fresh adapter has none selected.
 */
public class MoreAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private int mSelectItem = -1;

    public MoreAdapter2(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
    }

    @Override
    public int getCount() {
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
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(14);
        }
        tv.setText(mList.get(position));
        tv.setTextColor(ContextCompat.getColor(mContext,
                position == mSelectItem ? R.color.blue : R.color.text_color_0));
        return tv;
    }
}
