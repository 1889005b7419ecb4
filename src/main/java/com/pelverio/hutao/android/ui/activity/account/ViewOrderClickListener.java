/*
 * Returns to the main pager from AccountAboutHutaoViewOrderActivity through openMainPagerClearTop
 * when clicked. This listener does not call finish itself.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ViewOrderClickListener implements View.OnClickListener {
	final AccountAboutHutaoViewOrderActivity activity;

	ViewOrderClickListener(AccountAboutHutaoViewOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openMainPagerClearTop((Context) activity);
	}
}
