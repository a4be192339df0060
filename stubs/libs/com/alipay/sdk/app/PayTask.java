// Stands in for Alipay's PayTask. No Alipay here: every payment comes back unpaid, as when the
// user cancels (resultStatus 6001). Only a test may put another answer in its place.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** What every payment answers. */
    public static Map<String, String> answer = unpaid();

    public PayTask(Activity activity) {
    }

    private static Map<String, String> unpaid() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return new HashMap<>(answer);
    }
}
