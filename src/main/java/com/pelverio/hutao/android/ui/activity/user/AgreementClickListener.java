/*
 * Click handler that asks the shared CaptchaApi instance to load an auth code for the register
 * activity it holds; the clicked view is not used.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.pelverio.hutao.api.CaptchaApi;

class AgreementClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    AgreementClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CaptchaApi.getInstance().loadAuthCode(this.activity);
    }
}
