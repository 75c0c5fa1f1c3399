package com.mall.gooddynamicmall.utils.pay;

import java.util.Map;

/**
 * 支付结果
 * Read from the map the payment SDK returns: resultStatus ("9000" means paid) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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
