/*
 * Submits the quick-register form: it reads phone and SMS code, lets the activity validate them,
 * then requires the agreement checkbox before calling UserApi.quickRegister with the trimmed phone
 * and a device id.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.utiils.android.DeviceIdUtil;

class QuickRegisterSubmitClickListener implements View.OnClickListener {

    final UserRegisterQuickActivity activity;

    QuickRegisterSubmitClickListener(final UserRegisterQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String phone = this.activity.phoneEditText.getText().toString();
        final String smsCode = this.activity.smsCodeEditText.getText().toString();

        // When checkQuickRegisterInput returns false this listener shows no message of its own and
        // sends nothing.
        if (this.activity
                .checkQuickRegisterInput(phone, smsCode)) {
            boolean checked = this.activity.agreementCheckBox.isChecked();
            if (checked) {
                // The SMS code only takes part in the check; the request carries just the trimmed
                // phone and the device id.
                UserApi.getInstance().quickRegister(this.activity, StringUtils.trimOrEmpty(phone),
                        DeviceIdUtil.getDeviceId2(this.activity));
            } else {
                ToastUtils.show2(this.activity.getResources().getString(R.string.please_agree_service_rule));
            }
        }
    }
}
