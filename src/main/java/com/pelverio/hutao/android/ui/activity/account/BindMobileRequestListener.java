/*
 * Asks CaptchaApi to load a new captcha for the phone-binding screen each time the bound view is
 * clicked.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.pelverio.hutao.api.CaptchaApi;

class BindMobileRequestListener implements View.OnClickListener {
	final AccountBindMobileActivity activity;

	BindMobileRequestListener(AccountBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CaptchaApi.getInstance().loadAuthCode(activity);
	}
}
