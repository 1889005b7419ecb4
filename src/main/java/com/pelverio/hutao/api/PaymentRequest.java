/*
 * Wraps the two payment calls: loading the available payment methods and switching an order to
 * another method. Both go through HttpRequester.request with the caller's DataCallback, reached
 * via the shared object from getInstance. Any exception is logged rather than thrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.ChangePayStyle;
import com.pelverio.hutao.model.PayMentModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

public class PaymentRequest {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static PaymentRequest instance;

    private PaymentRequest() {
    }

    public static PaymentRequest getInstance() {
        if (instance == null) {
            instance = new PaymentRequest();
        }
        return instance;
    }

    /**
     * 获取支付方式
     *
     * @param handler
     */
    public void loadPayment(DataCallback handler) {
        try {
            // Sends no parameters; the available payment methods come back parsed as PayMentModel.
            HttpRequester.request(HttpConfig.payment, new ParamMap<>()
                            .getMap(),
                    handler, PayMentModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取变更支付方式
     *
     * @param handler
     * @param order_id
     * @param payment_id
     */
    public void changePayment(DataCallback handler, String order_id,
                              String payment_id) {
        try {
            // order_id and payment_id are forwarded as strings without checks, and the reply is
            // parsed as ChangePayStyle rather than BaseModel.
            HttpRequester.request(HttpConfig.ChangePayment,
                    new ParamMap<>().put("order_id", order_id)
                            .put("payment_id", payment_id).getMap(), handler,
                    ChangePayStyle.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
