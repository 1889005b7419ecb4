/*
 * Provides, through one instance created on first use, two identity-card requests. They build a
 * plain HashMap rather than a ParamMap and pass it to HttpRequester.request with a DataCallback
 * and a model class. Any exception is logged and not rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.IdsModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.HashMap;

public class IdCardApi {

    private static IdCardApi instance;

    private IdCardApi() {
    }

    public static IdCardApi getInstance() {
        if (instance == null) {
            instance = new IdCardApi();
        }
        return instance;

    }

    public void loadIdDetail(DataCallback dataCallback, String idCard) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // The card number goes under the single key IDcard, with no format or null check.
            map.put("IDcard", idCard);

            HttpRequester.request(HttpConfig.idDetail, map, dataCallback, IdsModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * The caller's map is passed straight through unchanged, so it must already hold every field
     * to be edited.
     */
    public void editIdCard(DataCallback dataCallback, HashMap<String, Object> map) {
        try {
            HttpRequester.request(HttpConfig.editIdcard, map, dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
