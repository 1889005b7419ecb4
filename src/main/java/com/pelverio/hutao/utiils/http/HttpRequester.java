/*
 * Builds and sends HTTP requests described by a configuration entry, routing each response to a
 * ResponseHandler that wraps the caller's DataCallback. Both methods look up the entry, build the
 * URL, and get a client from the factory singleton. They add login tokens to the parameters when
 * the entry requires it and log the parameters with the tokens masked. They then pick GET or POST,
 * with or without headers. They differ only in the URL base and in the plain GET call, and the
 * handler receives the final parameter map before the request is sent, so its cache key covers the
 * same parameters.
 */
package com.pelverio.hutao.utiils.http;

import com.base.framwork.factory.HttpClientFactory;
import com.base.framwork.http.DataCallback;
import com.base.framwork.http.HttpClient;
import com.base.platform.util.Logger;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.config.ConfigManager;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.HttpConfigBean;

import java.util.HashMap;
import java.util.Map;

public class HttpRequester  {
    /**
     * The params map is changed in place when tokens are added, so callers must pass a mutable
     * map; a null map fails at the token insertion or at the size check.
     */
    public static void request(HttpConfig httpConfig, Map<String, Object> params,
                               DataCallback callback, Class responseType) {
        HttpConfigBean config = ConfigManager.getInstance().getConfig(httpConfig);
        // The URL is the title text base, a question mark, then the action, so base B and action A
        // give B?A.
        String url = AppConfig.getInstance().getTitleText() + "?"
                + config.getActioin();

        HttpClientFactory clientFactory = HttpClientFactory.getInstance();
        clientFactory.setClientType(100);
        HttpClient client = clientFactory.getClient();

        ResponseHandler responseHandler = new ResponseHandler(callback,
                responseType, httpConfig);
        HashMap<String, String> headers = HttpHeaders
                .getHeaders(httpConfig);
        /**
         *动态的增加安全验证数据  在httpconfig 要添加needlogin
         */
        if (config.isNeedLogin()) {
            params.put("oauth_token", UserPrefs.getInstance().getOauthToken());
            params.put("oauth_token_secret", UserPrefs.getInstance().getOauthTokenSecret());
        }
        // This is set after the token insertion, so the handler's cache key in onStart and
        // onSuccess includes the tokens.
        responseHandler.setParams(params);
        if(params.size()==0){
            Logger.logError("request=param is null");
        }else {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // 令牌不写入日志
                Object value = "oauth_token".equals(entry.getKey()) || "oauth_token_secret".equals(entry.getKey())
                        ? "***" : entry.getValue();
                Logger.logError("request=param " + " key=" + entry.getKey().toString()
                        + "   value=" + value);
            }
        }
        // A method other than GET or POST falls to default, so nothing is sent and the callback
        // gets no events.
        switch (config.getMethod()) {
            case GET:
                if (config.isHeader()) {
                    client.getWithHeaders(url, params, headers,
                            config.getTimeout(), config.isCach(),
                            responseHandler);
                } else {
                    client.get(url, params, config.getTimeout(),
                            config.isCach(), responseHandler);
                }
                break;
            case POST:
                if (config.isHeader()) {
                    client.postWithHeaders(url, params, headers,
                            config.getTimeout(), config.isCach(),
                            responseHandler);
                } else {
                    client.post(url, params, config.getTimeout(),
                            config.isCach(), responseHandler);
                }

                break;
            default:
                break;
        }
    }

    public static void requestAlternate(HttpConfig httpConfig, Map<String, Object> params,
                               DataCallback callback, Class responseType) {
        HttpConfigBean config = ConfigManager.getInstance().getConfig(httpConfig);
        String actionone = AppConfig.getInstance().getFooterText();
        // Unlike request, this joins the footer text base directly to the action, with no question
        // mark between them.
        String url = actionone+config.getActioin();
        HttpClientFactory clientFactory = HttpClientFactory.getInstance();
        clientFactory.setClientType(100);
        HttpClient client = clientFactory.getClient();
        ResponseHandler responseHandler = new ResponseHandler(callback,
                responseType, httpConfig);
        HashMap<String, String> headers = HttpHeaders
                .getHeaders(httpConfig);
        /**
         *动态的增加安全验证数据  在httpconfig 要添加needlogin
         */
        if (config.isNeedLogin()) {
            params.put("oauth_token", UserPrefs.getInstance().getOauthToken());
            params.put("oauth_token_secret",UserPrefs.getInstance().getOauthTokenSecret());
        }
        responseHandler.setParams(params);
        if(params.size()==0){
            Logger.logError("request=param is null");
        }else {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // 令牌不写入日志
                Object value = "oauth_token".equals(entry.getKey()) || "oauth_token_secret".equals(entry.getKey())
                        ? "***" : entry.getValue();
                Logger.logError("request=param " + " key=" + entry.getKey().toString() + "   value=" + value);
            }
        }
        switch (config.getMethod()) {
            case GET:
                if (config.isHeader()) {
                    client.getWithHeaders(url, params, headers,
                            config.getTimeout(), config.isCach(),
                            responseHandler);
                } else {
                    // Plain GET here goes through getJson instead of get; the header branches and
                    // the POST branches match request.
                    client.getJson(url, params, config.getTimeout(),
                            config.isCach(), responseHandler);
                }
                break;
            case POST:
                if (config.isHeader()) {
                    client.postWithHeaders(url, params, headers,
                            config.getTimeout(), config.isCach(),
                            responseHandler);
                } else {
                    client.post(url, params, config.getTimeout(),
                            config.isCach(), responseHandler);
                }
                break;
            default:
                break;
        }
    }
}
