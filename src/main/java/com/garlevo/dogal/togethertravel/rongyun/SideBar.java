/*
 * Draws each entry of LETTERS in equal slots down the view's height and maps each touch's y to a
 * slot. dispatchTouchEvent takes every event and tracks the touched slot in choose. It reports a
 * letter only when the slot changes and clears the state on release or cancel; onDraw then
 * highlights the chosen slot.
 */
package com.garlevo.dogal.togethertravel.rongyun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z (and #) index bar beside the friend list. Touching or sliding over a letter reports it
 * to the listener and shows it in the dialog TextView until the finger lifts.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private int choose = -1;// touched letter, -1 for none
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal slice of the height: 27 letters over 540px get 20px each.
        float singleHeight = (float) getHeight() / LETTERS.length;
        float density = getResources().getDisplayMetrics().density;
        // Text is 12dp unless 80% of the slot is smaller, so a short bar shrinks its letters to
        // fit.
        paint.setTextSize(Math.min(12 * density, singleHeight * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // Centres the text in slot i. ascent is negative, so subtracting half of descent +
            // ascent moves the baseline down by half the glyph height.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a slot: y 100 on a 540px view gives 100/540*27 = 5.0, which is "F". A y at or
        // below the bottom edge gives 27 or more and is ignored below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Any down or move darkens the bar, even where no letter is hit.
                setBackgroundColor(0x22000000);
                // The listener fires only when the slot changes, so sliding within one letter
                // reports it once.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Returning true takes every event, so the bar keeps getting the move and up events of a
        // gesture.
        return true;
    }
}
