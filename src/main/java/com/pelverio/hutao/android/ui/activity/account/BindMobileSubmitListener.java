/*
 * Binds a phone number to a third-party login. Once the activity's validateInput passes, it copies
 * data from the launching Intent onto the activity and posts it together with the typed phone and
 * code.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.pelverio.hutao.api.ThirdLoginApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.json.JSONException;

class BindMobileSubmitListener implements View.OnClickListener {
	final AccountBindMobileActivity activity;

	BindMobileSubmitListener(AccountBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			// Each Intent extra is stored under a different field name: oauth_user_id goes into
			// thirdPartyToken, oauth_id into mobileNumber and name into smsCode.
			activity.thirdPartyToken = activity.getIntent().getStringExtra("oauth_user_id");
			activity.mobileNumber = activity.getIntent().getStringExtra("oauth_id");
			activity.smsCode = activity.getIntent().getStringExtra("name");
			try {
				activity.requestParams.put("oauth_user_id", activity.thirdPartyToken);
				// oauth_id is always sent as the constant 3, not as the stored extra. smsCode,
				// which holds the name extra, is sent as user_name.
				activity.requestParams.put("oauth_id", 3);
				activity.requestParams.put("user_name", activity.smsCode);
				activity.requestParams.put("mobile", activity.phoneEdit.getText().toString());
				activity.requestParams.put("code", activity.codeEdit.getText().toString());
				ThirdLoginApi.getInstance().bindMobileThridBind(activity, activity.requestParams);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			ActivityNavigator.openBindMobileResult(activity, activity.phoneEdit.getText().toString(), activity
					.codeEdit.getText().toString());
			activity.finish();
		}
	}
}
