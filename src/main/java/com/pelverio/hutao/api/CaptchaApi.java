/*
 * Sends the two captcha requests. loadAuthCode asks for an image captcha, parsed as
 * ValidateImageModel. sendSmsCode posts a mobile number with the typed image code and a token to
 * request an SMS code, parsed as SmsModel. Results reach the caller only through the DataCallback.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util2.ParamMap;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.ValidateImageModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.Map;

public class CaptchaApi {

    private static CaptchaApi instance;

    private CaptchaApi() {
    }

    public static CaptchaApi getInstance() {
        // The single instance is built on the first call and then reused by every later call.
        if (instance == null) {
            instance = new CaptchaApi();
        }
        return instance;
    }

    public void loadAuthCode(DataCallback callback) {
        try {
            Map<String, Object> params = new ParamMap().getMap();
            HttpRequester.request(HttpConfig.authCode, params, callback, ValidateImageModel.class);
        } catch (Exception e) {
            // The catch block only logs; it does not call the callback itself.
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void sendSmsCode(DataCallback callback, String mobile, String imgCode, String token) {
        try {
            Map<String, Object> params = new ParamMap().put("mobile", mobile).put("img_code", imgCode).put("token", token).getMap();
            HttpRequester.request(HttpConfig.sendSms, params, callback, SmsModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
