/*
 * Click handler on the login screen that asks CaptchaApi to load a new captcha, passing the
 * LoginActivity as the target of the request.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.pelverio.hutao.api.CaptchaApi;

final class LoginThirdPartyListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginThirdPartyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        //拉取验证码
        CaptchaApi.getInstance().loadAuthCode(activity);

    }
}
