/*
 * Handles the Alipay result that PayTaskRunnable posts as message 1; other message codes are
 * ignored. It parses the raw result string into a PayResult and branches on its status. Success
 * shows a toast, opens the success screen and finishes the activity. The pending status only shows
 * a toast. Any other status opens the failure screen with PayMentActivity's static orderIds and
 * totalPrice.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.platform.pay.PayResult;

class PayResultHandler extends Handler {
	final PayMentActivity activity;

	PayResultHandler(PayMentActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unused")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResultInfo();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				// Uses the goods id of the first goods line in activity.orderModel, so an empty
				// goods list throws here.
				ActivityNavigator.openPaySuccess(activity, activity.orderModel.getData().getOrdergoods().get(0).getGoods_id());
							 
				activity.finish();
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果确认中
				if(TextUtils.equals(resultStatus, "8000")){
					  // The pending status keeps the activity open and opens no other screen.
					  Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();					
				}else{
					 Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();	
					 ActivityNavigator.openPayFail(activity, activity.orderModel.getData().getOrdergoods().get(0).getGoods_id(),PayMentActivity.orderIds,PayMentActivity.totalPrice);
				}
				
			}
			break;
		}
		default:
			break;
		}
	}
}
