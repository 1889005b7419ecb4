/*
 * Completes a login from the phone-binding screen. On success it saves the OAuth token, token
 * secret and uid from the UserLoginModel, then routes by its isRegister flag. On error it shows a
 * failure toast.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;

import com.easemob.EMCallBack;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LoginResultCallback implements EMCallBack {
	final AccountBindMobileActivity activity;
	final UserLoginModel userModel;

	LoginResultCallback(AccountBindMobileActivity activity, UserLoginModel model) {
		this.activity = activity;
		userModel = model;
	}

	@Override
	public void onError(int code, String message) {
		// runOnUiThread keeps the toast on the main thread, whichever thread calls onError.
		activity.runOnUiThread(new LoginFailToastRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		UserPrefs.getInstance().setOauthTokenSecret(this.userModel.getOauth_token_secret());
		UserPrefs.getInstance().setOauthToken(this.userModel.getOauth_token());
		UserPrefs.getInstance().setUid(this.userModel.getUid());
		String isRegister = this.userModel.getIsRegister();
		// "0" calls openLingqu and "1" opens the main pager with clear-top. Any other value opens
		// nothing, and the screen closes in every case.
		if (isRegister.equals("0")) {
			ActivityNavigator.openLingqu(this.activity);
		} else if (isRegister.equals("1")) {
			ActivityNavigator.openMainPagerClearTop((Context) this.activity);
		}
		activity.finish();
	}
}
