package com.pelverio.hutao.utiils.android.platform.pay;

/**
 * 支付宝返回结果: resultStatus={9000};memo={...};result={...}
 * resultStatus 9000 为成功, 8000 为处理中
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        int start = part.indexOf("={") + 2;
        int end = part.lastIndexOf("}");
        return start < 2 || end < start ? "" : part.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }
}
