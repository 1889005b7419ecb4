/*
 * Keeps AccountBalanceActivity's balance in step with the broadcast AccountWithdrawalActivity
 * sends after a withdrawal, reading the new value from the amount extra.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class BalanceUpdateReceiver extends BroadcastReceiver {
	final AccountBalanceActivity activity;

	BalanceUpdateReceiver(AccountBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.hengtong.hutao.action.update.balance".equals(intent.getAction())) {
			activity.balance = intent.getStringExtra("amount");
			// The balance field is overwritten even when the extra is missing or empty. Only the
			// label update is skipped in that case.
			if (!TextUtils.isEmpty(activity.balance)) {
				activity.balanceText.setText("￥" + activity.balance);
			}
		}
	}
}
