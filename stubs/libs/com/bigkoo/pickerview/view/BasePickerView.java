// Stand-in for PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A dialog holding a header (the caller's custom layout, or cancel / title / confirm) above a row
 * of NumberPicker wheels. Confirm hands the wheels' values to the caller's listener.
 */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final Context context;
    protected final LinearLayout mWheels;
    protected View mClickView;
    private final Dialog mDialog;
    private final LinearLayout mContainer;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        context = options.context;
        int gravity = options.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
        FrameLayout root = new FrameLayout(context);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        root.addView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, mContainer, false);
            options.customListener.customLayout(custom);
            mContainer.addView(custom);
        } else {
            mContainer.addView(header());
        }
        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        mContainer.addView(mWheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This stub always shows the picker in a Dialog, centered when isDialog is set and
        // bottom-aligned otherwise; PickerView makes a Dialog only when isDialog is set and
        // otherwise attaches the picker to the activity's decor view, where getDialog() gives
        // null.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View header() {
        LinearLayout header = new LinearLayout(context);
        TextView cancel = headerText("取消");
        TextView title = headerText(mOptions.titleText);
        title.setGravity(Gravity.CENTER);
        final TextView submit = headerText("确定");
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = v;
                returnData();
                dismiss();
            }
        });
        return header;
    }

    private TextView headerText(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(30, 30, 30, 30);
        return textView;
    }

    /** Hands the current wheel values to the caller's select listener. */
    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void show(View v) {
        mClickView = v;
        show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The white panel (header and wheels); its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static void setRange(NumberPicker wheel, int min, int max) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setWrapSelectorWheel(false);
    }

    protected static void setItems(NumberPicker wheel, List<String> items) {
        setRange(wheel, 0, Math.max(items.size() - 1, 0));
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
    }
}
