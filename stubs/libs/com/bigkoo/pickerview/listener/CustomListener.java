// Stand-in for PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom header layout, to wire its own buttons. */
public interface CustomListener {

    void customLayout(View v);
}
