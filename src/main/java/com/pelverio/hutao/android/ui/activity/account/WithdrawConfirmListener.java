/*
 * Acts as the positive button of the withdrawal confirm dialog. It sends the withdrawCash request
 * with the form values captured when the dialog was built.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.pelverio.hutao.api.AccountRequest;

class WithdrawConfirmListener implements View.OnClickListener {
	final AccountWithdrawalActivity activity;
	final String accountName;
	final String bankCard;
	final String phone;
	final String amount;

	WithdrawConfirmListener(AccountWithdrawalActivity activity, String accountName, String bankCard, String phone, String amount) {
		this.activity = activity;
		this.accountName = accountName;
		this.bankCard = bankCard;
		this.phone = phone;
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		// withdrawCash takes the bank card first and the account name second, the reverse of this
		// constructor's order.
		AccountRequest.getInstance().withdrawCash(activity, bankCard, accountName, phone, amount);
	}
}
