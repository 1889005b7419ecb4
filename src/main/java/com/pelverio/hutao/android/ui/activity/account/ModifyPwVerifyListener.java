/*
 * Loads a new captcha for the password screen through CaptchaApi each time the bound view is
 * clicked, as BindMobileRequestListener does.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.pelverio.hutao.api.CaptchaApi;

class ModifyPwVerifyListener implements View.OnClickListener {
	final AccountModifyPWActivity activity;

	ModifyPwVerifyListener(AccountModifyPWActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CaptchaApi.getInstance().loadAuthCode(this.activity);
	}
}
