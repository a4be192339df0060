// Stand-in for XPopup (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * XPopup.get(context).asConfirm(...) or .asBottomList(...), then .setPopupCallback(...) and
 * .show(). Each popup is an AlertDialog: a confirm dialog (cancel / confirm buttons) or a list
 * docked at the bottom, whose tap reports position and text and closes it.
 */
public class XPopup {

    private final Context mContext;
    private AlertDialog mDialog;

    private XPopup(Context context) {
        mContext = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup asConfirm(String title, String content, final OnConfirmListener listener) {
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .create();
        return this;
    }

    public XPopup asBottomList(String title, String[] data, OnSelectListener listener) {
        return asBottomList(title, data, null, -1, listener);
    }

    /** iconIds are not drawn; checkedPosition (or -1) marks the current choice. */
    public XPopup asBottomList(String title, final String[] data, int[] iconIds, int checkedPosition,
                               final OnSelectListener listener) {
        DialogInterface.OnClickListener onItem = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onSelect(which, data[which]);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(title);
        if (checkedPosition >= 0) {
            builder.setSingleChoiceItems(data, checkedPosition, onItem);
        } else {
            builder.setItems(data, onItem);
        }
        mDialog = builder.create();
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public XPopup setPopupCallback(final XPopupCallback callback) {
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // This fires as soon as the dialog window appears, whereas the library calls
                // onShow only after its show animation ends.
                callback.onShow();
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });
        return this;
    }

    public XPopup show() {
        mDialog.show();
        return this;
    }
}
