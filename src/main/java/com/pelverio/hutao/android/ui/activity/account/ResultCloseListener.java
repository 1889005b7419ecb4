/*
 * Closes AccountBindMobileResultActivity by calling finish on it whenever the bound view is
 * clicked.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

class ResultCloseListener implements View.OnClickListener {
	final AccountBindMobileResultActivity activity;

	ResultCloseListener(AccountBindMobileResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
