/*
 * Opens the activity's photo pick dialog with isFrontSide set to false. A loaded ID record whose
 * status is "0" blocks this with a toast instead.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.base.platform.util.ToastUtils;

class IdEditDisableListener implements View.OnClickListener {
	final AccountIdActivity activity;

	IdEditDisableListener(AccountIdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String idExamineStatus = "0";
		// A null idsModel counts as editable, so the dialog opens before any record has loaded.
		if ((this.activity.idsModel != null) && (this.activity.idsModel.getStatus().equals(idExamineStatus))) {
			ToastUtils.show2("这种状态下无法对身份证信息进行编辑");
		} else {
			this.activity.showPickDialog();
			this.activity.isFrontSide = false;
		}
	}
}
