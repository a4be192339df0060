// Stand-in for PopTabView (com.ccj.poptabview): only the members this app calls.
package com.ccj.poptabview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnFilterSetListener;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoader;
import com.ccj.poptabview.loader.ResultLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per addFilterItem. Tapping a tab drops down the popup its PopEntityLoader
 * makes; a pick there shows the picked names on the tab and calls OnPopTabSetListener with the
 * ResultLoader's params.
 */
public class PopTabView extends LinearLayout {

    private OnPopTabSetListener mOnPopTabSetListener;
    private PopEntityLoader mPopEntityLoader;
    private ResultLoader mResultLoader;
    private PopupWindow mShowing;

    public PopTabView(Context context) {
        this(context, null);
    }

    public PopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public PopTabView setOnPopTabSetListener(OnPopTabSetListener onPopTabSetListener) {
        mOnPopTabSetListener = onPopTabSetListener;
        return this;
    }

    public PopTabView setPopEntityLoader(PopEntityLoader popEntityLoader) {
        mPopEntityLoader = popEntityLoader;
        return this;
    }

    public PopTabView setResultLoader(ResultLoader resultLoader) {
        mResultLoader = resultLoader;
        return this;
    }

    public PopTabView addFilterItem(final String title, final List data, final int type, final int singleOrMultiply) {
        final int position = getChildCount();
        final TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setPadding(10, 30, 10, 30);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasOpen = mShowing != null && mShowing.isShowing();
                if (wasOpen) {
                    mShowing.dismiss();
                }
                if (wasOpen && mShowing == tab.getTag()) {
                    return;
                }
                mShowing = mPopEntityLoader.getPopEntity(getContext(), data, new OnFilterSetListener() {
                    @Override
                    public void onFilterSet(List<BaseFilterTabBean> selectedList) {
                        onPicked(position, tab, title, selectedList);
                    }
                }, type, singleOrMultiply);
                tab.setTag(mShowing);
                mShowing.showAsDropDown(PopTabView.this);
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    private void onPicked(int position, TextView tab, String title, List<BaseFilterTabBean> selectedList) {
        List<String> names = new ArrayList<>();
        for (BaseFilterTabBean bean : selectedList) {
            names.add(bean.getTab_name());
        }
        String value = TextUtils.join(",", names);
        tab.setText(value.isEmpty() ? title : value);
        Object params = mResultLoader == null ? null : mResultLoader.getResultParams(selectedList);
        if (mOnPopTabSetListener != null) {
            mOnPopTabSetListener.onPopTabSet(position, title, params, value);
        }
    }
}
