/*
 * Closes AccountDetailActivity by calling finish on it whenever the bound view is clicked.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

class DetailCloseListener implements View.OnClickListener {
	final AccountDetailActivity activity;

	DetailCloseListener(AccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
