/*
 * Sends the third-party login requests. They check whether an external account is already bound,
 * save the external profile, and bind a mobile number to an external login. Each method builds a
 * ParamMap and passes it, with an HttpConfig endpoint and a result model, to
 * HttpRequester.request. Results arrive through the DataCallback, and any exception is logged and
 * not rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util2.ParamMap;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.ResultModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方登录
 */
public class ThirdLoginApi {

    private static ThirdLoginApi instance;

    private ThirdLoginApi() {}

    public static ThirdLoginApi getInstance() {
        // Created on the first call and reused by every later call.
        if (instance == null) {
            instance = new ThirdLoginApi();
        }
        return instance;
    }

    /**
     * checkThridBind and checkThridBindByUser send the same request to thirdHasBindLogin. They
     * differ only in the model class, UserLoginModel versus UserLoginModel.
     */
    public void checkThridBind(DataCallback callback, String uid, String type){
        try {
            // The external user id goes under oauth_user_id and the type argument under oauth_id.
            Map<String,Object> params = new ParamMap().put("oauth_user_id",uid).put("oauth_id",type).getMap();
            HttpRequester.request(HttpConfig.thirdHasBindLogin, params, callback, UserLoginModel.class);
        }catch (Exception e){
            // The catch block only logs; it does not call the callback itself.
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void thirdLoginSaveInfo(DataCallback callback, HashMap<String,String> params1){
        try {
            ParamMap map = new ParamMap();
            // Copies every entry of the caller's HashMap into a ParamMap, so the request sends
            // exactly the caller's keys; an empty map sends no parameters.
            for(Map.Entry<String,String> pm:params1.entrySet()){
                map.put(pm.getKey(),pm.getValue());
            }
            // The save response is parsed as ResultModel, not as a login model.
            HttpRequester.request(HttpConfig.sendThirdLoginInfo, map.getMap(), callback, ResultModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void bindMobileThridBind(DataCallback callback, JSONObject jsonObject){
        try {
            // The whole JSONObject is sent as one value under "info"; its fields are not checked
            // here.
            Map<String,Object> params = new ParamMap().put("info",jsonObject).getMap();
            HttpRequester.request(HttpConfig.thirdLoginBindMobileInfo, params, callback, UserLoginModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void checkThridBindByUser(DataCallback callback, String uid, String type){
        try {
            Map<String,Object> params = new ParamMap().put("oauth_user_id",uid).put("oauth_id",type).getMap();
            HttpRequester.request(HttpConfig.thirdHasBindLogin, params, callback, UserLoginModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
