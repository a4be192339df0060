/*
 * Holds the two values the screens read from a pay call's raw result map; a key missing from the
 * map leaves its field null.
 */
package com.garlevo.dogal.togethertravel.alipay;

import java.util.Map;

/**
 * 支付宝支付结果
 * Reads the map PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
