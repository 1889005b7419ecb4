/*
 * Wraps the coupon and gift-card requests behind one shared instance that is created on first use.
 * Each method puts its arguments into a ParamMap and passes four things to HttpRequester.request
 * or requestAlternate: an HttpConfig endpoint, that map, the caller's DataCallback and a model
 * class. The methods return nothing, so the DataCallback is the only way results can reach the
 * caller. An exception raised while building or sending a request is caught and logged, never
 * rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonCouponsModels;
import com.pelverio.hutao.model.CommonCouponsPayModel;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import org.json.JSONObject;

public class CouponApi {

    /**
     * The shared instance. It stays null until the first getInstance call creates it.
     */
    private static CouponApi instance;

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private CouponApi() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CouponApi getInstance() {
        if (instance == null) {
            instance = new CouponApi();
        }
        return instance;
    }

    /**
     * Sends no parameters of its own. CouponsModel is the result type handed over, the same type
     * commitCouponPoint uses.
     */
    public void loadCouponPointList(DataCallback dataCallback) {
        try {
            HttpRequester.request(HttpConfig.counpPointList, new ParamMap().getMap(), dataCallback, CouponsModel.class);
        } catch (Exception e) {
            // The failure is only logged. The callback is not called from here, so the caller gets
            // no signal of this error.
            Logger.error(e.getLocalizedMessage(), e);
        }


    }

    /**
     * page is sent exactly as given. Nothing here checks its range, so zero or negative values
     * reach the request unchanged.
     */
    public void loadCouponList(DataCallback dataCallback, int page) {
        try {
            HttpRequester.request(HttpConfig.counpList, new ParamMap().put("page", page).getMap(), dataCallback, CommonCouponsModels.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * ticket_id is put into the map with no null or empty check.
     */
    public void commitCouponPoint(DataCallback dataCallback, String ticket_id) {
        try {
            HttpRequester.request(HttpConfig.counpPointListCommit, new ParamMap().put("ticket_id", ticket_id).getMap(), dataCallback, CouponsModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * 添加优惠券/礼品卡
     */
    public void addCoupon(DataCallback dataCallback, String card_name, String card_pwd) {
        // card_name and card_pwd go together in one map through requestAlternate rather than
        // request. The result type is only the base BaseModel.
        try {
            HttpRequester.requestAlternate(HttpConfig.addCoupon
                    , new ParamMap().put("card_name", card_name).put("card_pwd", card_pwd).getMap()
                    , dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Sends the whole buyInfo JSONObject as a single parameter value, along with the oauth token
     * pair, and names CommonCouponsPayModel as the result type.
     */
    public void loadUserProp(
            DataCallback dataCallback, JSONObject buyInfo
            , String oauth_token, String oauth_token_secret) {

        try {
            HttpRequester.request(HttpConfig.getUserPorp, new ParamMap().put("buyInfo", buyInfo)
                            .put("oauth_token", oauth_token)
                            .put("oauth_token_secret", oauth_token_secret)
                            .getMap()
                    , dataCallback, CommonCouponsPayModel.class);
            // Logs the string form of buyInfo after the request call. This line runs only if
            // request returned without throwing.
            Logger.logError("buyInfo" + buyInfo);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 可兑换的礼品卡
     */
    public void loadConvertibleCouponList(DataCallback dataCallback) {
        try {
            // Takes no parameters and shares the CommonCouponsModels result type with
            // loadCouponList.
            HttpRequester.requestAlternate(HttpConfig.getConvertibleCouponList, new ParamMap().getMap(), dataCallback, CommonCouponsModels.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * 胡桃币兑换礼品卡
     */
    public void convertCoupon(DataCallback dataCallback, String ticket_id, String user_id) {

        try {
            // Neither ticket_id nor user_id is checked here. Both are put into the map exactly as
            // passed.
            HttpRequester.requestAlternate(HttpConfig.convertCoupon
                    , new ParamMap().put("ticket_id", ticket_id)
                            .put("user_id", user_id)
                            .getMap()
                    , dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }
}
