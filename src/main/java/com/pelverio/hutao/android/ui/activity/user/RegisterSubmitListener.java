/*
 * Click handler for the send-SMS button of UserRegisterActivity. It reads phoneEditText and
 * passwordEditText and toasts if either is blank. Otherwise it asks CaptchaApi to send an SMS code
 * using the activity's validateToken.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.CaptchaApi;

final class RegisterSubmitListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterSubmitListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEditText.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showResource(R.string.phone_isempty);
        } else {
            String verifyCode = activity.passwordEditText.getText().toString();
            if (StringUtils.isBlank(verifyCode)) {
                ToastUtils.showResource(R.string.sms_code_isempty);
            } else {
                // validateToken is set only in the activity's onSuccess when a captcha reply
                // arrives, so it is null until the first captcha loads.
                CaptchaApi.getInstance().sendSmsCode(activity,phone, verifyCode,activity.validateToken);
            }
        }
    }
}
