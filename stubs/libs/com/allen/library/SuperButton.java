// Stand-in for SuperTextView / SuperButton (com.allen.library): only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain Button. */
public class SuperButton extends Button {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
