/*
 * Handles a finished avatar upload. It sends the returned file path as head_ico in a personal-info
 * update, and PersonInfoUpdateCallback then shows the outcome in the avatar view.
 */
package com.pelverio.hutao.android.ui.activity.account;

import com.base.framwork.http.DataCallback;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.UpLoadFileModel;

import java.io.Serializable;
import java.util.HashMap;

class AvatarUploadCallback implements DataCallback {
	final AccountMessageActivity activity;

	AvatarUploadCallback(AccountMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestStart() {
	}

	@Override
	public void onSuccess(Serializable result, int type, boolean isSuccess, Object requestTag) {
		UpLoadFileModel model = (UpLoadFileModel) result;
		HashMap<String, String> updateParams = new HashMap<>();
		updateParams.put("head_ico", model.getUrl());
		// The full image address is the base URL plus the returned path. It is stored in
		// activity.nickName, which PersonInfoUpdateCallback loads into the avatar when the update
		// succeeds.
		this.activity.nickName = (AppConfig.getInstance().getBaseUrl() + model.getUrl());
		UserApi.getInstance().updatePersonalInfo(new PersonInfoUpdateCallback(this.activity), updateParams);
	}

	@Override
	public void onFailure(Exception error) {
	}

	@Override
	public void onFinish() {
	}
}
