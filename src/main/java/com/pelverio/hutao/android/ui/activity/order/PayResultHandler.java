/*
 * Receives the Alipay result that AlipayPayRunnable posts as message what 1, wraps the raw string
 * in PayResult and reports the outcome with a toast. Success and failure close the pay screen, the
 * pending case leaves it open, and other message codes are ignored.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelverio.hutao.utiils.android.platform.pay.PayResult;

/** 支付结果处理 */
class PayResultHandler extends Handler {
	final OrderLogisticsPayActivity activity;
	
	PayResultHandler(OrderLogisticsPayActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// msg.obj must be the String returned by PayTask.pay, or this cast fails.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResultInfo();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					// This is the one outcome that does not call finish.
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
				} else {
					// 其他值就判断为支付失败
					Log.e("payError-status", resultStatus);
					Log.e("payError-info", resultInfo);
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					activity.finish();
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
