package com.pelverio.hutao.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.base.platform.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

class SmsReceiver extends BroadcastReceiver {
	final BaseHutaoActivity activity;

	SmsReceiver(BaseHutaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (activity.smsAction.equals(action)) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// 获取短信的内容
				Object[] objArray = (Object[]) bundle.get("pdus");
				SmsMessage[] messages = new SmsMessage[objArray.length];
				for (int i = 0; i < messages.length; i++) {
					messages[i] = SmsMessage.createFromPdu((byte[]) objArray[i]);
				}
				// 循环输出短信的内容
				for (SmsMessage msg : messages) {
					Logger.logError("sms=" + "content" + msg.getMessageBody());
					Logger.logError("sms=" + "sender" + msg.getOriginatingAddress());
					Date date = new Date(msg.getTimestampMillis());// 时间
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Logger.logError("sms=" + "sendTime" + format.format(date));// 时间格式化
				}
			}
		}
	}
}
