/*
 * Submits the password registration form: it reads phone, SMS code and password, has the activity
 * check them, and only if that check passes calls UserApi.registerWithPassword.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.utiils.android.DeviceIdUtil;

class RegisterClickListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    RegisterClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String phone = this.activity.phoneEditText.getText().toString();
        final String smsCode = this.activity.smsCodeEditText.getText().toString();
        // The password is taken from captchaEditText, and checkRegisterInput receives phone,
        // password, then SMS code, in that order.
        final String pwd = this.activity.captchaEditText.getText().toString();
        if (this.activity.checkRegisterInput(phone, pwd, smsCode)) {

            // Only the trimmed phone, the trimmed password and a device id are sent; the SMS code
            // is used in the check alone.
            UserApi.getInstance().registerWithPassword(
                    this.activity, StringUtils.trimOrEmpty(phone), StringUtils.trimOrEmpty(pwd), DeviceIdUtil.getDeviceId2(this.activity));
        }
    }
}
