/*
 * Drives a countdown shown on a button, such as one that requests a verification code. After
 * start() is called, CountDownTimer calls onTick every countDownInterval, which keeps the button
 * unclickable and shows the remaining seconds. It calls onFinish once at the end, which restores
 * the label and makes the button clickable again.
 */
package com.pelverio.hutao.utiils.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

public class VerifyCodeTimer extends CountDownTimer {

    private Activity activity;// 上下文
    private Button button;// 按钮

    public VerifyCodeTimer(Activity activity, long millisInFuture,
                           long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.activity = activity;
        this.button = button;
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {// 计时完毕时触发
        button.setText("获取验证码");
        button.setClickable(true);
    }

    @SuppressLint({"NewApi", "ResourceAsColor"})
    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        button.setClickable(false);
        // Integer division truncates, so 59500 ms remaining shows "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
    }


}
