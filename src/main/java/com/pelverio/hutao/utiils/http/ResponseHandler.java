/*
 * Turns the HTTP client's response callbacks into DataCallback events and adds a loading dialog,
 * toasts, notifications and a response cache, all driven by the request's configuration entry.
 * onStart can deliver a cached copy of an earlier response before the network answers. onSuccess
 * stores the raw response under the same key, then reshapes or unwraps the JSON for certain entry
 * ids before parsing it into responseType. onFailure and onFinish handle errors and teardown.
 * setParams must be called before the request starts, because the cache key depends on the
 * parameters.
 */
package com.pelverio.hutao.utiils.http;

import android.app.Dialog;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.framwork.http.DataCallback;
import com.base.framwork.http.ResponseCallback;
import com.base.framwork.json.JsonUtils;
import com.base.platform.util.JsonFields;
import com.base.platform.util.Logger;
import com.base.platform.util.SystemUtils;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.Md5Utils;
import com.base.platform.util2.StringUtils;
import com.base.platform.util2.UrlBuilder;
import com.base.view.view.dialog.DialogManager;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.config.ConfigManager;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.exception.NullDataException;
import com.pelverio.hutao.model.HttpConfigBean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class ResponseHandler implements ResponseCallback {
    /**
     * The entry is fetched again from ConfigManager by its HttpConfig key; it decides the dialog,
     * toast, notification and caching behaviour and the id-specific parsing below.
     */
    HttpConfigBean config;
    /**
     * Holds the request parameters; it is null until setParams is called and is part of the cache
     * key.
     */
    Map<String, Object> params;
    DataCallback callback;
    Class responseType;

    public ResponseHandler(DataCallback callback, Class responseType, HttpConfig httpConfig) {
        this.callback = callback;
        this.responseType = responseType;
        this.config = ConfigManager.getInstance().getConfig(httpConfig);
    }

    @Override
    public void onStart() {
        callback.onRequestStart();
        if (config.isShowLoadDialog()) {
            Dialog dialg = DialogManager.getInstance().createDialog(config.getActioin());
            if (dialg != null) {
                dialg.show();
            }
        }
        if (config.isCach()) {
            // The key is the MD5 of the title text base plus the action with the parameters
            // appended; onSuccess writes under the same key in the "net" store, so both places
            // must build it the same way.
            String key = Md5Utils.md5(UrlBuilder.appendParams(AppConfig.getInstance().getTitleText() + config.getActioin(), params));
            String json_c = PreferenceStore.getInstance().get(key, "net");
            // A cached body whose result field reads false is reported as a failure with a plain
            // Exception, and no parsing happens.
            if (json_c.contains("result") && !JsonFields.getBoolean2(json_c, "result")) {
                callback.onFailure(new Exception());
                return;
            }
            try {
                // For id 67 the cached body is rebuilt as result, a fixed msg "hello", and the
                // original msg moved to infomation, which is the same rewrite onSuccess applies.
                if (config.getId() == 67) {
                    JSONObject jsonObject = new JSONObject(json_c);
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("result", jsonObject.get("result"));
                    jsobj.put("msg", "hello");
                    jsobj.put("infomation", jsonObject.get("msg"));
                    json_c = jsobj.toString();
                }
                if (config.getId() == 20) {
                    JSONObject jsonObject = new JSONObject(json_c);
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("result", jsonObject.get("result"));
                    jsobj.put("oauth_token", jsonObject.get("oauth_token"));
                    jsobj.put("oauth_token_secret", jsonObject.get("oauth_token_secret"));
                    jsobj.put("uid", jsonObject.get("uid"));
                    jsobj.put("msg", jsonObject.get("msg"));
                    json_c = jsobj.toString();
                }
                // For ids 77 to 79 only the data field is kept; if it is an array, it is delivered
                // as a list of strings or of responseType and the method ends.
                if (config.getId() == 77 || config.getId() == 78 || config.getId() == 79) {
                    JSONObject jsonObject = new JSONObject(json_c);
                    json_c = jsonObject.get("data").toString();
                    Logger.logError("json" + json_c);
                    if (JsonFields.isJsonArray(json_c)) {
                        // 判断json是否为json数组
                        if (responseType.equals(String.class)) {
                            Serializable objectList = (Serializable) JsonUtils.parseStringList(json_c);
                            callback.onSuccess(objectList, config.getId(), false, json_c);
                        } else {
                            Serializable objectList = (Serializable) JsonUtils.fromJsonList(json_c, responseType);
                            callback.onSuccess(objectList, config.getId(), false, json_c);
                        }
                        return;
                    }
                }
                Logger.logError("enter" + json_c + "entity" + responseType);
                Serializable object = (Serializable) JsonUtils.fromJson2(json_c, responseType);

                // Cached results pass false as the third argument to onSuccess.
                callback.onSuccess(object, config.getId(), false, json_c);
            } catch (Exception error) {
                // Errors while parsing the cached copy are only logged, so the callback gets no
                // failure from this step.
                Logger.logError("Exception" + error.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // The notification is shown and then cancelled after a delay, using the id and name from
        // the entry's notify settings.
        if (config.isShowNotify()) {
            SystemUtils.showNotification(config.getNofity().getName() + "", config.getNofity().getId(), R.drawable.ic_launcher, R.string.boom);
            SystemUtils.cancelNotificationDelayed(config.getNofity().getId());
        }
        // With toasts enabled, a failure only yields a toast, and only when ErrorMessages knows
        // the exception type; callback.onFailure is not called. Otherwise the callback receives
        // the exception.
        if (config.isShowToast()) {
            String message = ErrorMessages.getErrorMessage(exception);
            if (!StringUtils.isBlank(message)) {
                ToastUtils.show2(message);
            }

        } else {
            callback.onFailure(exception);
        }

    }

    @Override
    public void onSuccess(String json) {
        try {
            // The result field decides which feedback appears: the msg toast only on failure, the
            // notification only on success.
            boolean isSuccess = JsonFields.getBoolean2(json, "result");
            if (config.isShowToast()) {
                String message = JsonFields.getString2(json, "msg");
                if (!StringUtils.isBlank(message) && !isSuccess) {
                    ToastUtils.show2(message);
                }
            }
            if (config.isShowNotify() && isSuccess) {
                SystemUtils.showNotification(config.getNofity().getName() + "", config.getNofity().getId(), R.drawable.ic_launcher, R.string.boom);
                SystemUtils.cancelNotificationDelayed(config.getNofity().getId());
            }
            if (config.isCach()) {
                String key = Md5Utils.md5(UrlBuilder.appendParams(AppConfig.getInstance().getTitleText() + config.getActioin(), params));
                // The raw body is cached before any reshaping below, and onStart reapplies some of
                // the rewrites to the cached copy; a body with result false is cached too, and
                // onStart turns it into a failure.
                PreferenceStore.getInstance().put(json, key, "net");
            }


            if (JsonFields.isJsonArray(json)) {
                // An array that parses to an empty string list is reported to onFailure with a
                // NullDataException.
                if (CollectionUtils.isEmpty(JsonUtils.parseStringList(json))) {
                    callback.onFailure(new NullDataException(""));
                }
                if (this.responseType.getName().equals(String.class.getName())) {
                    Serializable objectList = (Serializable) JsonUtils.parseStringList(json);
                    callback.onSuccess(objectList, config.getId(), true, json);

                } else {
                    Serializable objectList = (Serializable) JsonUtils.fromJsonList(json, this.responseType);
                    callback.onSuccess(objectList, config.getId(), true, json);
                }
            } else {
                // For id 83 the body is cut down to result and a fixed msg "hello".
                if (config.getId() == 83) {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("result", jsonObject.get("result"));
                    jsobj.put("msg", "hello");
                    json = jsobj.toString();

                }
                if (config.getId() == 67) {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("result", jsonObject.get("result"));
                    jsobj.put("msg", "hello");
                    jsobj.put("infomation", jsonObject.get("msg"));
                    json = jsobj.toString();
                }
                // For id 20 the named fields are copied with getString, so a missing one throws a
                // JSONException that reaches callback.onFailure through the catch below.
                if (config.getId() == 20) {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject jsobj = new JSONObject();
                    jsobj.put("result", jsonObject.getString("result"));
                    jsobj.put("oauth_token", jsonObject.getString("oauth_token"));
                    jsobj.put("oauth_token_secret", jsonObject.getString("oauth_token_secret"));
                    jsobj.put("uid", jsonObject.getString("uid"));
                    jsobj.put("msg", jsonObject.getString("msg"));
                    jsobj.put("huanxin_username", jsonObject.getString("huanxin_username"));
                    jsobj.put("huanxin_password", jsonObject.getString("huanxin_password"));
                    json = jsobj.toString();
                }
                // For ids 77 to 80, json becomes the data field. With
                // {"result":true,"data":[...]}, the array is delivered as a list and the method
                // returns. With {"data":{...}}, the object falls through and is parsed by
                // fromJson2 below.
                if (config.getId() == 77 || config.getId() == 78 || config.getId() == 79 || config.getId() == 80) {
                    JSONObject jsonObject = new JSONObject(json);
                    json = jsonObject.get("data").toString();
                    if (JsonFields.isJsonArray(json)) {
                        // 判断json是否为json数组
                        if (this.responseType.equals(String.class)) {
                            Serializable objectList = (Serializable) JsonUtils.parseStringList(json);
                            callback.onSuccess(objectList, config.getId(), false, json);
                        } else {
                            Serializable objectList = (Serializable) JsonUtils.fromJsonList(json, this.responseType);
                            callback.onSuccess(objectList, config.getId(), false, json);
                        }
                        return;
                    }

                }

                // Id 6 unwraps data and always parses it as a list of responseType, passing false
                // as the third argument.
                if (config.getId() == 6) {
                    JSONObject jsonObject = new JSONObject(json);
                    json = jsonObject.get("data").toString();
                    Serializable objectList = (Serializable) JsonUtils.fromJsonList(json, this.responseType);
                    callback.onSuccess(objectList, config.getId(), false, json);
                } else {
                    Serializable object = (Serializable) JsonUtils.fromJson2(json, this.responseType);
                    callback.onSuccess(object, config.getId(), true, json);

                }

            }
        } catch (Exception error) {
            // Any parse or JSON error in this method, including a failed cast to Serializable, is
            // passed to the callback as a failure.
            callback.onFailure(error);
        }
    }

    /**
     * Must run before onStart, since both cache-key computations read params.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public void onFinish() {
        callback.onFinish();
        // The dialog is looked up by the same action key used to create it in onStart, and it is
        // dismissed only if it is still showing.
        if (config.isShowLoadDialog()) {
            Dialog dialg = DialogManager.getInstance().getDialog(config.getActioin());
            if (dialg != null && dialg.isShowing()) {
                dialg.dismiss();
            }
        }
    }
}
