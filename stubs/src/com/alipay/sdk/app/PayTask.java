/*
 * Stand-in for com.alipay.sdk.app (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order. No payment service is available here, so every payment ends unpaid: resultStatus
 * "6001" (cancelled by the user) with a memo saying why.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like a payment would, so call it off the main thread. Keys: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment is not available here");
        return result;
    }
}
