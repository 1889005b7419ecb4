package com.belnofen.nine.pay.plug.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时：计时中按钮不可用并显示剩余秒数
 */
public class SmsCountDownTimer extends CountDownTimer {
	private final TextView button;
	private final int titleColor;
	private final int hintColor;

	public SmsCountDownTimer(TextView button, int titleColor, int hintColor) {
		super(60000, 1000);
		this.button = button;
		this.titleColor = titleColor;
		this.hintColor = hintColor;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		button.setTextColor(hintColor);
		button.setText((millisUntilFinished / 1000) + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setTextColor(titleColor);
		button.setText("获取验证码");
	}
}
