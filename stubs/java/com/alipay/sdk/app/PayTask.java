// Stands for the Alipay SDK's PayTask (com.alipay.sdk, not served): there is no Alipay channel on
// this build, so a payment never completes; the answer is the SDK's "not completed" status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order string; answers resultStatus "6001" (not completed): nothing is paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
