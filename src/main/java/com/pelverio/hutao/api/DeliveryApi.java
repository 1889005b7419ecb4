/*
 * Offers, through one instance created on first use, a single call to the delivery endpoint with
 * an empty parameter map. It hands the DataCallback and the DeliveryModel result type to
 * HttpRequester. Any exception is logged and not rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.DeliveryModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

public class DeliveryApi {

    private static DeliveryApi instance;

    private DeliveryApi() {
    }

    public static DeliveryApi getInstance() {
        if (instance == null) {
            instance = new DeliveryApi();
        }
        return instance;
    }

    public void loadDelivery(DataCallback dataCallback) {
        try {
            HttpRequester.request(HttpConfig.delivery, new ParamMap().getMap(), dataCallback, DeliveryModel.class);
        } catch (Exception e) {
            // The error is only logged. The callback is never invoked from this path.
            Logger.error(e.getLocalizedMessage(), e);
        }

    }

}
