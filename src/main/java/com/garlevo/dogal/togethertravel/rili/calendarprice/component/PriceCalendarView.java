/*
 * Rebuilds its whole child tree on every month change and every selection. showMonth clears all
 * views, then adds a header row, a weekday row and week rows of day cells for mMonth. The state
 * kept across redraws is mMonth, mSelectedDate and the two bounds. setMinDate, setMaxDate and
 * setPriceDataSource must be called before init, which picks the first month and draws it.
 */
package com.garlevo.dogal.togethertravel.rili.calendarprice.component;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.rili.calendarprice.bean.DailyMinPrice2;
import com.garlevo.dogal.togethertravel.rili.calendarprice.bean.PriceCalendarInfo2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A month calendar with the price of each departure day. One month shows at a time, "<" and ">"
 * step between the months from the min date to the max date. Only days inside that range that
 * have a price can be chosen; choosing one calls DatePickerController.onDayOfMonthSelected with
 * the month's PriceCalendarInfo2 (the data source is keyed "yyyy-MM") and then onViewCallBack
 * with the tapped day.
 */
public class PriceCalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Both formats give zero-padded, fixed-width strings, so plain string comparison orders them
     * by date; init and showMonth rely on that.
     */
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);

    private Date mMinDate;
    private Date mMaxDate;
    /**
     * Sorted by its "yyyy-MM" key, so ceilingKey in init can find the first month at or after the
     * min month.
     */
    private TreeMap<String, PriceCalendarInfo2> mDataSource = new TreeMap<>();
    private DatePickerController mController;
    /**
     * First day of the month shown.
     */
    private Calendar mMonth;
    /**
     * Held as a "yyyy-MM-dd" string and compared with each cell's date, so the highlight survives
     * redraws and month changes.
     */
    private String mSelectedDate;

    public PriceCalendarView(Context context) {
        this(context, null);
    }

    public PriceCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface DatePickerController {
        /**
         * month runs from 1 to 12.
         */
        void onDayOfMonthSelected(int year, int month, int day, PriceCalendarInfo2 priceCalendarInfo);

        void onViewCallBack(View view);
    }

    /**
     * "yyyy-MM-dd"; anything after the date is ignored.
     */
    public void setMinDate(String minDate) {
        mMinDate = parseDay(minDate);
    }

    public void setMaxDate(String maxDate) {
        mMaxDate = parseDay(maxDate);
    }

    public void setPriceDataSource(TreeMap<String, PriceCalendarInfo2> dataSource) {
        mDataSource = dataSource;
    }

    /**
     * Drops any chosen day and shows the first month that has prices, not before the min date.
     */
    public void init(DatePickerController controller) {
        mController = controller;
        mSelectedDate = null;
        String start = mMonthFormat.format(mMinDate);
        // If the min month has no entry but a later key does, that later month opens first; with
        // no key at or after it, the min month opens with no prices.
        String firstKey = mDataSource.ceilingKey(start);
        mMonth = Calendar.getInstance();
        try {
            mMonth.setTime(mMonthFormat.parse(firstKey != null ? firstKey : start));
        } catch (ParseException e) {
            // Reached when a data-source key does not parse as "yyyy-MM"; the min date's month is
            // shown instead, moved to day 1 to keep mMonth on the first of the month.
            mMonth.setTime(mMinDate);
            mMonth.set(Calendar.DAY_OF_MONTH, 1);
        }
        showMonth();
    }

    /**
     * A string that fails to parse falls back to the current moment, so a bad bound becomes now.
     */
    private Date parseDay(String day) {
        try {
            return mDayFormat.parse(day);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Converts dp to pixels and truncates: 52dp at density 2.75 gives 143.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void showMonth() {
        removeAllViews();
        String monthKey = mMonthFormat.format(mMonth.getTime());
        PriceCalendarInfo2 info = mDataSource.get(monthKey);
        // Indexes the month's days by date string so each cell lookup is one map hit; a missing
        // month or a null list leaves every day unpriced.
        Map<String, DailyMinPrice2> prices = new HashMap<>();
        if (info != null && info.getData1() != null) {
            for (DailyMinPrice2 price : info.getData1()) {
                prices.put(price.getDate(), price);
            }
        }

        // Header: < yyyy年M月 >
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Arrows are enabled by month keys alone, so the min and max months are reachable even
        // when only part of them is in range.
        boolean hasPrev = mMonthFormat.format(mMinDate).compareTo(monthKey) < 0;
        boolean hasNext = mMonthFormat.format(mMaxDate).compareTo(monthKey) > 0;
        header.addView(arrow("<", hasPrev, -1));
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月");
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", hasNext, 1));
        addView(header);

        LinearLayout week = new LinearLayout(getContext());
        for (String name : WEEK) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(6), 0, dp(6));
            tv.setTextColor(Color.GRAY);
            tv.setText(name);
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);

        Calendar day = (Calendar) mMonth.clone();
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Counts the blank cells before day 1. DAY_OF_WEEK is 1 for Sunday, so a month starting on
        // a Wednesday (4) gets 3 blanks, matching the Sunday-first WEEK header.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        LinearLayout row = null;
        // Starts a new row every 7 cells: with offset 3 and 30 days, the 33 cells fill rows of 7,
        // 7, 7, 7 and 5.
        for (int cell = 0; cell < offset + daysInMonth; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            View view;
            if (cell < offset) {
                view = new View(getContext());
            } else {
                // Reuses the single clone and only moves its day. Its time stays at midnight,
                // inherited from mMonth, which is what makes both bound days count as in range
                // below.
                day.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
                view = dayCell(day, prices.get(mDayFormat.format(day.getTime())), info);
            }
            row.addView(view, new LayoutParams(0, dp(52), 1));
        }
        // Fill the last week so every cell keeps a seventh of the width.
        for (int cell = offset + daysInMonth; cell % 7 != 0; cell++) {
            // In the 33-cell example this adds 2 blanks, making 35.
            row.addView(new View(getContext()), new LayoutParams(0, dp(52), 1));
        }
    }

    private TextView arrow(String text, boolean enabled, final int step) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(18);
        tv.setPadding(dp(16), dp(10), dp(16), dp(10));
        tv.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        if (enabled) {
            tv.setOnClickListener(v -> {
                // mMonth is changed in place and then redrawn. A disabled arrow gets no listener,
                // so the shown month stays within the min-to-max month span.
                mMonth.add(Calendar.MONTH, step);
                showMonth();
            });
        }
        return tv;
    }

    private TextView dayCell(Calendar day, final DailyMinPrice2 price, final PriceCalendarInfo2 info) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        final String date = mDayFormat.format(day.getTime());
        final int year = day.get(Calendar.YEAR);
        final int month = day.get(Calendar.MONTH) + 1;
        final int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        boolean inRange = !day.getTime().before(mMinDate) && !day.getTime().after(mMaxDate);
        // Days that are out of range or unpriced show only their number in light grey and get no
        // click listener.
        if (price == null || !inRange) {
            tv.setText(String.valueOf(dayOfMonth));
            tv.setTextColor(Color.LTGRAY);
            return tv;
        }
        boolean selected = date.equals(mSelectedDate);
        String priceText = "¥" + price.getPrice();
        SpannableString text = new SpannableString(dayOfMonth + "\n" + priceText);
        // The price part starts after the day number and the newline. In "15\n¥980" start is 3, so
        // only "¥980" is shrunk to 80% and, when not selected, coloured orange.
        int start = text.length() - priceText.length();
        text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!selected) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(text);
        tv.setTextColor(selected ? Color.WHITE : Color.BLACK);
        if (selected) {
            tv.setBackgroundColor(Color.parseColor("#3F8CFF"));
        }
        tv.setOnClickListener(v -> {
            // The selection is stored before the callbacks, so any redraw they trigger already
            // shows it; info is the whole month's entry, not just this day.
            mSelectedDate = date;
            mController.onDayOfMonthSelected(year, month, dayOfMonth, info);
            mController.onViewCallBack(v);
            // Redraw the month to move the highlight.
            showMonth();
        });
        return tv;
    }
}
