/*
 * Requests an SMS code for phone binding after checking that the phone and captcha fields are not
 * blank. If one is blank, it shows the hint for the first blank field and sends nothing.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.CaptchaApi;

class BindMobileCodeListener implements View.OnClickListener {
	final AccountBindMobileActivity activity;

	BindMobileCodeListener(AccountBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobileNum = activity.phoneEdit.getText().toString();
		if (StringUtils.isBlank(mobileNum)) {
			ToastUtils.showResource(R.string.alert_hint_mobile);
		} else {
			String code = activity.captchaEdit.getText().toString();
			if (StringUtils.isBlank(code)) {
				ToastUtils.showResource(R.string.alert_hint_captcha);
			} else {
				// The activity goes in as the first argument, together with the captchaToken it
				// stores.
				CaptchaApi.getInstance().sendSmsCode(activity, mobileNum, code, activity.captchaToken);
			}
		}
	}
}
