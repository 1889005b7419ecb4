/*
 * Click handler on the login screen that checks the phone field, then the SMS code field, and
 * toasts the first one that is blank. Only when both are filled does it ask CaptchaApi to send an
 * SMS code, together with the activity's captchaToken.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.CaptchaApi;

final class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneInput.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showResource(R.string.phone_isempty);
        } else {
            String verifyCode = activity.smsCodeInput.getText().toString();
            if (StringUtils.isBlank(verifyCode)) {
                ToastUtils.showResource(R.string.sms_code_isempty);
            } else {
                // All three values are read at click time, so the token is whatever the activity
                // last stored.
                CaptchaApi.getInstance().sendSmsCode(activity, phone, verifyCode,activity.captchaToken);
            }
        }
    }
}
