/*
 * Serves as the negative button of the withdrawal confirm dialog. Its click handler does nothing
 * itself.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

class WithdrawalNoopListener implements View.OnClickListener {
	final AccountWithdrawalActivity activity;

	WithdrawalNoopListener(AccountWithdrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
