/*
 * Requests an SMS code on the password screen after two blank checks, following the same steps as
 * BindMobileCodeListener.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.CaptchaApi;

class ModifyPwSubmitListener implements View.OnClickListener {
	final AccountModifyPWActivity activity;

	ModifyPwSubmitListener(AccountModifyPWActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String oldPw = this.activity.oldPwInput.getText().toString();
		if (StringUtils.isBlank(oldPw)) {
			ToastUtils.showResource(R.string.alert_hint_mobile);
		} else {
			String code = this.activity.smsCodeInput.getText().toString();
			if (StringUtils.isBlank(code)) {
				ToastUtils.showResource(R.string.alert_hint_captcha);
			} else {
				// The text of oldPwInput is sent as the number argument. A blank value in that
				// field shows the mobile hint, and a blank code shows the captcha hint.
				CaptchaApi.getInstance().sendSmsCode(this.activity, oldPw, code, this.activity.captchaToken);
			}
		}
	}
}
