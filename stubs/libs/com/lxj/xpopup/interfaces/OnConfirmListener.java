// Stand-in for XPopup (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
