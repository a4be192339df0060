// Stand-in for PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (those the type array shows), kept within
 * the range date. Confirm or returnData() hands the picked date to OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : yearStart(1900);
        mEnd = options.endDate != null ? options.endDate : yearStart(2100);
        Calendar date = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        int[] min = {mStart.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {mEnd.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = options.type[i] ? addWheel() : new NumberPicker(context);
            setRange(picker, min[i], max[i]);
            picker.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mPickers[2].setMaxValue(daysInMonth());
                    if (mOptions.timeSelectChangeListener != null) {
                        mOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
            mPickers[i] = picker;
        }
        mPickers[2].setMaxValue(daysInMonth());
    }

    @Override
    public void returnData() {
        mOptions.timeSelectListener.onTimeSelect(getDate(), mClickView);
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mPickers[0].getValue(), mPickers[1].getValue() - 1,
                Math.min(mPickers[2].getValue(), daysInMonth()),
                mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue());
        return clamp(c).getTime();
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Calendar clamp(Calendar c) {
        if (c.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (c.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return c;
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1);
        return c;
    }
}
