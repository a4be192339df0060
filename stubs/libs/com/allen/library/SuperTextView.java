// Stand-in for SuperTextView / SuperButton (com.allen.library): only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a left text and a right text. In a layout, android:text gives the left text.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = new TextView(context);
        mRightView = new TextView(context);
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mLeftView.setText(a.getText(0));
        a.recycle();
    }

    public SuperTextView setLeftString(CharSequence string) {
        mLeftView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightView.setText(string);
        return this;
    }
}
