// Stand-in for the Alipay SDK (billing, not served here): answers "cancelled" unless a test's own call made it answer "paid".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes every later payV2 answer paid (true) or cancelled by the user (false, the default). */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            String order = String.valueOf(orderInfo).replace("\\", "\\\\").replace("\"", "\\\"");
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"order_info\":\"" + order + "\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
