/*
 * Click handler that asks the shared CaptchaApi instance to load an auth code for the
 * quick-register activity it holds, whatever view was clicked.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.pelverio.hutao.api.CaptchaApi;

class QuickLoginClickListener implements View.OnClickListener {

    final UserRegisterQuickActivity activity;

    QuickLoginClickListener(
            final UserRegisterQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CaptchaApi.getInstance().loadAuthCode(this.activity);
    }
}
