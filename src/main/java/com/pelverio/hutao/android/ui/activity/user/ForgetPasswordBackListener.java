/*
 * Click handler that asks CaptchaApi to load a fresh captcha. It passes along the
 * forgotten-password activity it holds, so the request is tied to that screen.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.pelverio.hutao.api.CaptchaApi;

final class ForgetPasswordBackListener implements View.OnClickListener {
    final UserForgetPasswordActivity activity;

    ForgetPasswordBackListener(UserForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CaptchaApi.getInstance().loadAuthCode(activity);

    }
}
