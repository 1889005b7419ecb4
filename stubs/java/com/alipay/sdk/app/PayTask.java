// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served: billing that answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * pay() returns at once with a result string "resultStatus={..};memo={..};result={..}": status
 * 4000 (not paid) always, unless a test has called setPaidForTest(true), then 9000 (paid).
 */
public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the app never calls this. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={4000};memo={not paid};result={}";
    }
}
