// Stand-in for PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels: the second lists the options under the first's pick, the third those
 * under the second's. Confirm or returnData() hands the three indexes to OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mItems1 = new ArrayList<>();
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    /** The first and second picks the next wheels were filled for. */
    private int mFilledFor1 = -1;
    private int mFilledFor2 = -1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        NumberPicker.OnValueChangeListener sync = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sync();
            }
        };
        mWheel1.setOnValueChangedListener(sync);
        mWheel2.setOnValueChangedListener(sync);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setItems(mWheel1, texts(mItems1));
        mFilledFor1 = -1;
        sync();
    }

    @Override
    public void returnData() {
        sync();
        mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), mClickView);
    }

    private void sync() {
        int first = mWheel1.getValue();
        if (first != mFilledFor1) {
            setItems(mWheel2, texts(mItems2 != null && first < mItems2.size() ? mItems2.get(first) : null));
            mWheel2.setValue(0);
            mFilledFor1 = first;
            mFilledFor2 = -1;
        }
        int second = mWheel2.getValue();
        if (second != mFilledFor2) {
            List<List<T>> under = mItems3 != null && first < mItems3.size() ? mItems3.get(first) : null;
            setItems(mWheel3, texts(under != null && second < under.size() ? under.get(second) : null));
            mWheel3.setValue(0);
            mFilledFor2 = second;
        }
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }
}
