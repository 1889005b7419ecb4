/*
 * Requests a WeChat Pay prepay order in the background and then launches the WeChat client.
 * onPreExecute shows a loading dialog on the activity. doInBackground posts
 * activity.genPrepayArgs(payType) to the unified-order endpoint and parses the XML reply with
 * activity.parseXml. On the main thread, applyPayParams dismisses the dialog, stores the parsed
 * map and has the activity build and send the pay request.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.pelverio.hutao.R;
import com.pelverio.hutao.utiils.android.platform.pay.WeixinPayHttp;

import java.util.Map;

class WeixinPayTask extends
		AsyncTask<Void, Void, Map<String, String>> {
	final PayMentActivity activity;
	int payType;
	
	public WeixinPayTask(PayMentActivity activity,int payType){
		this.activity = activity;
		this.payType=payType;
	}

	@Override
	protected Map<String, String> doInBackground(Void... arg0) {
		byte[] buf = WeixinPayHttp.httpPost(
				"https://api.mch.weixin.qq.com/pay/unifiedorder", activity.genPrepayArgs(payType));
		// The reply bytes are decoded with the platform default charset.
		String content = new String(buf);
		return activity.parseXml(content);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		applyPayParams(result);
	}

	protected void applyPayParams(final Map<String, String> apifyResult) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// The order of steps matters: prepayResult is stored before buildPayRequest runs, and
		// payRequest is sent only after it is built.
		activity.prepayResult = apifyResult;
		// 生成调起支付参数并调起支付
		activity.buildPayRequest();
		activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
		activity.wxApi.sendReq(activity.payRequest);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog = ProgressDialog
				.show(activity, activity.getString(R.string.hint),
						activity.getString(R.string.dialog_loading_hint_apply_order));
	}
}
