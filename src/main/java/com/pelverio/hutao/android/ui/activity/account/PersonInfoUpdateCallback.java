/*
 * Shows the result of a personal-info update in the avatar. If the server result is true, it loads
 * the new image address kept in activity.nickName. If the result is false or the request fails, it
 * loads the previous headIcon.
 */
package com.pelverio.hutao.android.ui.activity.account;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;

class PersonInfoUpdateCallback implements DataCallback {
	final AccountMessageActivity activity;

	PersonInfoUpdateCallback(AccountMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestStart() {
		Logger.logError("update personInfo start");
	}

	@Override
	public void onSuccess(Serializable result, int type, boolean isSuccess, Object requestTag) {
		BaseModel model = (BaseModel) result;
		if (model.isResult()) {
			// Both branches here and onFailure load with centerCrop into avatarView, so the avatar
			// is redrawn once a response or error arrives.
			Glide.with(this.activity).load(this.activity.nickName).centerCrop().into(this.activity.avatarView);
		} else {
			Glide.with(this.activity).load(this.activity.headIcon).centerCrop().into(this.activity.avatarView);
		}
	}

	@Override
	public void onFailure(Exception error) {
		Glide.with(this.activity).load(this.activity.headIcon).centerCrop().into(this.activity.avatarView);
	}

	@Override
	public void onFinish() {
	}
}
