package com.pelverio.hutao.utiils.android.platform.pay;

/**
 * 支付宝订单信息与签名. The merchant values are not in the project and stay empty until they are
 * configured; with an empty private key sign returns null.
 */
public class AlipayOrderBuilder {

    // 合作者身份 (PID)
    public static final String PARTNER = "";
    // 收款支付宝账号
    public static final String SELLER = "";
    // 商户私钥, PKCS8 格式
    public static final String RSA_PRIVATE = "";
    // 服务器异步通知地址
    public static final String NOTIFY_URL = "";

    /**
     * payType is the app's payment method id; the order string has no field for it, the order
     * ids (out_trade_no) identify the orders.
     */
    public static String buildOrderInfo(String subject, String body, String price,
                                        String orderIds, String payType) {
        StringBuilder info = new StringBuilder();
        info.append("partner=\"").append(PARTNER).append("\"");
        append(info, "seller_id", SELLER);
        append(info, "out_trade_no", orderIds);
        append(info, "subject", subject);
        append(info, "body", body);
        append(info, "total_fee", price);
        append(info, "notify_url", NOTIFY_URL);
        append(info, "service", "mobile.securitypay.pay");
        append(info, "payment_type", "1");
        append(info, "_input_charset", "utf-8");
        append(info, "it_b_pay", "30m");
        return info.toString();
    }

    private static void append(StringBuilder info, String key, String value) {
        info.append("&").append(key).append("=\"").append(value).append("\"");
    }

    public static String sign(String content) {
        return RsaSigner.sign(content, RSA_PRIVATE);
    }

    public static String getSignTypeParam() {
        return "sign_type=\"RSA\"";
    }
}
