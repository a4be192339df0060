// Stand-in for GoodView (com.wx.goodview): only the members this app calls.
package com.wx.goodview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A small popup over a view showing a text or an image for a moment. */
public class GoodView extends PopupWindow {

    private static final long DURATION = 800;
    private final TextView mContent;

    public GoodView(Context context) {
        super(context);
        mContent = new TextView(context);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
    }

    public void setTextInfo(String text, int textColor, int textSize) {
        mContent.setCompoundDrawables(null, null, null, null);
        mContent.setText(text);
        mContent.setTextColor(textColor);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setImage(Drawable drawable) {
        mContent.setText("");
        mContent.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /** Shows above the view, then closes itself. */
    public void show(View v) {
        // Unlike the GoodView library, which floats the content upward while fading it out, this
        // stub shows it in place and only dismisses it after DURATION.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(v, (v.getWidth() - mContent.getMeasuredWidth()) / 2,
                -v.getHeight() - mContent.getMeasuredHeight());
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DURATION);
    }
}
