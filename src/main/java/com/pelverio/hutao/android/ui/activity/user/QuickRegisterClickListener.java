/*
 * Checks the quick-register form's phone and password fields and, when both are non-blank, asks
 * CaptchaApi to send an SMS code along with the activity's validateToken.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.CaptchaApi;

class QuickRegisterClickListener implements View.OnClickListener {

    final UserRegisterQuickActivity activity;

    QuickRegisterClickListener(final UserRegisterQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Phone is checked first, so with both fields blank only the empty-phone toast shows and
        // no request goes out.
        String phone = this.activity.phoneEditText.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showResource(R.string.reg_phone_empty);
            return;
        }

        String pwd = this.activity.passwordEditText.getText().toString();
        if (StringUtils.isBlank(pwd)) {
            ToastUtils.showResource(R.string.reg_pwd_empty);
            return;
        }

        // Phone and password are sent as typed, without trimming, and validateToken is read at
        // click time, so whatever value the activity holds then is the one sent.
        CaptchaApi.getInstance().sendSmsCode(this.activity, phone, pwd, this.activity.validateToken);
    }
}
