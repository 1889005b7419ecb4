/*
 * Submits the ID information through the activity's submitIdInfo. When the loaded record has
 * status "0", it shows a toast saying it is under review instead.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.base.platform.util.ToastUtils;

class IdSubmitListener implements View.OnClickListener {
	final AccountIdActivity activity;

	IdSubmitListener(AccountIdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String idExamineStatus = "0";
		// This is the same status test as the two edit listeners, and a null idsModel lets the
		// submit go ahead.
		if ((this.activity.idsModel != null) && (this.activity.idsModel.getStatus().equals(idExamineStatus))) {
			ToastUtils.show2("身份证信息处在审核状态中无法提交");
		} else {
			this.activity.submitIdInfo();
		}
	}
}
