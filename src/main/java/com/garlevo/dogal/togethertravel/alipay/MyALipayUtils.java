/*
 * Runs the Alipay PayTask on a new thread because payV2 is a blocking call, then switches back to
 * the activity's UI thread to toast success or failure. The builder only constructs an instance
 * and carries no settings.
 */
package com.garlevo.dogal.togethertravel.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付
 * toALiPay pays the signed order string off the main thread and shows the outcome.
 */
public class MyALipayUtils {

    public void toALiPay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument, true, lets the SDK show its own loading indicator while the
                // payment runs.
                final AliPayResult payResult = new AliPayResult(new PayTask(activity).payV2(orderInfo, true));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals accepts a null status, and a null status counts as
                        // failure like any code other than 9000.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
