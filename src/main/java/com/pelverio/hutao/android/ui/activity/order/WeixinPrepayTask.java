/*
 * Fetches a WeChat prepay order off the main thread, then launches the WeChat payment.
 * onPreExecute shows a progress dialog stored on the activity. doInBackground posts the built
 * arguments to the unified order endpoint and parses the XML reply into a map. onPostExecute
 * dismisses the dialog, stores the map as prepayParams, builds the pay request and sends it
 * through wxApi.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.base.platform.util.Logger;
import com.pelverio.hutao.utiils.android.platform.pay.WeixinPayHttp;

import java.util.Map;

class WeixinPrepayTask extends AsyncTask<Void, Void, Map<String, String>> {

    final OrderLogisticsPayActivity activity;
    /**
     * Forwarded to buildPayArgs whenever the request body is built.
     */
    int payType;

    public WeixinPrepayTask(OrderLogisticsPayActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "提示", "正在获取预支付订单…");
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        handleResult(result);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
    	return requestPayOrder(params);
    }
    
    protected Map<String, String> requestPayOrder(Void... params) {
    	Logger.logError("payTyeTd+" + payType);
    	Logger.logError("https://api.mch.weixin.qq.com/pay/unifiedorder----------" + OrderLogisticsPayActivity.buildPayArgs(activity, payType));
        byte[] buf = WeixinPayHttp.httpPost("https://api.mch.weixin.qq.com/pay/unifiedorder", OrderLogisticsPayActivity.buildPayArgs(activity,payType));
        // Decoded with the platform default charset.
        String content = new String(buf);
        Logger.logError("Hutao_v1.0_2016-03-17_betaVersion.apk=" + content);
        Map<String,String> xml = activity.parseXml(content);
        return xml;
    }
    
    protected void handleResult(Map<String, String> result) {
    	Logger.logError("onPostExecute" + result);
        if (activity.progressDialog != null) {
        	Logger.logError("dialog333");
            activity.progressDialog.dismiss();
        }
        // buildPayReq runs after prepayParams is assigned and before payReq is sent, so the pay
        // request is built from this response; keep this order.
        activity.prepayParams = result;
        activity.buildPayReq();
        Logger.logError("ssss");
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.sendReq(activity.payReq);
    }

}
