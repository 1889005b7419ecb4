/*
 * Sends the password reset once the activity's checkInput passes. Old, new and confirm passwords
 * are each trimmed and sent with the activity's sessionId.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.api.UserApi;

class ModifyPwConfirmListener implements View.OnClickListener {
	final AccountModifyPWActivity activity;

	ModifyPwConfirmListener(AccountModifyPWActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When checkInput fails, nothing is sent, and this method shows no message of its own.
		if (activity.checkInput()) {
			UserApi.getInstance().resetPassword(activity, 
					StringUtils.trimOrEmpty(activity.oldPwInput.getText().toString()), 
					StringUtils.trimOrEmpty(activity.newPwInput.getText().toString()), 
					StringUtils.trimOrEmpty(activity.confirmPwInput.getText().toString()), 
					activity.sessionId);
		}
	}
}
