// Stand-in for the address selector (com.smarttop.library): only the members this app calls.
package com.smarttop.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Picks province, then city, then county from the app's assets/province.json
 * ([{"name", "cityList": [{"name", "area": [county names]}]}]), then street from streets.json beside
 * this class ({county name: [street names]}). Four tabs show the picks so far
 * (a tap goes back to that level), a list below shows the current level's names, and "×" calls
 * OnDialogCloseListener. Picking a street calls OnAddressSelectedListener.
 */
public class AddressSelector extends LinearLayout {

    private final TextView[] mTabs = new TextView[4];
    private final View mIndicator;
    private final ListView mListView;
    private final ArrayAdapter<String> mAdapter;
    private JSONArray mProvinces = new JSONArray();
    private JSONObject mProvince;
    private JSONObject mCity;
    private String mCounty;
    private JSONObject mStreets;
    private int mLevel;
    private int mSelectedColor = 0xffff8800;
    private int mUnSelectedColor = 0xff333333;
    private OnAddressSelectedListener mListener;
    private OnDialogCloseListener mCloseListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < 4; i++) {
            final int level = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(30, 30, 30, 30);
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabRow.addView(mTabs[i]);
        }
        TextView close = new TextView(context);
        close.setText("×");
        close.setGravity(Gravity.END);
        close.setPadding(30, 30, 30, 30);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.dialogclose();
                }
            }
        });
        tabRow.addView(close, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tabRow);
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(mSelectedColor);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, 4));
        mListView = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(position);
            }
        });
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density)));
        // The library reads its divisions from a database bundled with it. Here, a missing or
        // unparsable province.json leaves the province list empty, and a missing streets.json
        // leaves every street list empty.
        mProvinces = loadProvinces(context);
        try (InputStream in = AddressSelector.class.getResourceAsStream("streets.json")) {
            mStreets = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            mStreets = new JSONObject();
        }
        showLevel(0);
    }

    private static JSONArray loadProvinces(Context context) {
        try (InputStream in = context.getAssets().open("province.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return new JSONArray();
        }
    }

    private void onPicked(int position) {
        if (mLevel == 0) {
            mProvince = mProvinces.optJSONObject(position);
            showLevel(1);
        } else if (mLevel == 1) {
            mCity = mProvince.optJSONArray("cityList").optJSONObject(position);
            showLevel(2);
        } else if (mLevel == 2) {
            mCounty = mCity.optJSONArray("area").optString(position);
            // A county with no entry in streets.json opens an empty street list, so no address is
            // ever reported for it. The library instead reports the address with no street once
            // the next level has no entries.
            showLevel(3);
        } else if (mListener != null) {
            Province province = new Province();
            province.name = mProvince.optString("name");
            City city = new City();
            city.name = mCity.optString("name");
            County county = new County();
            county.name = mCounty;
            Street street = new Street();
            street.name = mStreets.optJSONArray(mCounty).optString(position);
            mListener.onAddressSelected(province, city, county, street);
        }
    }

    /** Lists the names of a level (0 provinces, 1 the picked province's cities, 2 the picked city's counties, 3 the county's streets). */
    private void showLevel(int level) {
        if ((level >= 1 && mProvince == null) || (level >= 2 && mCity == null) || (level == 3 && mCounty == null)) {
            return;
        }
        mLevel = level;
        if (level == 0) {
            mProvince = null;
        }
        if (level <= 1) {
            mCity = null;
        }
        if (level <= 2) {
            mCounty = null;
        }
        List<String> names = new ArrayList<>();
        JSONArray items = level == 0 ? mProvinces
                : level == 1 ? mProvince.optJSONArray("cityList") : level == 2 ? mCity.optJSONArray("area")
                : mStreets.optJSONArray(mCounty);
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            names.add(item != null ? item.optString("name") : items.optString(i));
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        mTabs[0].setText(mProvince != null ? mProvince.optString("name") : "请选择");
        mTabs[1].setText(mCity != null ? mCity.optString("name") : level == 1 ? "请选择" : "");
        mTabs[2].setText(mCounty != null ? mCounty : level == 2 ? "请选择" : "");
        mTabs[3].setText(level == 3 ? "请选择" : "");
        for (int i = 0; i < 4; i++) {
            mTabs[i].setTextColor(i == level ? mSelectedColor : mUnSelectedColor);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    public void setTextSize(float dp) {
        for (TextView tab : mTabs) {
            tab.setTextSize(dp);
        }
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        mIndicator.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        mTabs[mLevel].setTextColor(mSelectedColor);
    }

    public void setTextUnSelectedColor(int colorRes) {
        mUnSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        for (int i = 0; i < 4; i++) {
            if (i != mLevel) {
                mTabs[i].setTextColor(mUnSelectedColor);
            }
        }
    }

    public interface OnDialogCloseListener {
        void dialogclose();
    }
}
