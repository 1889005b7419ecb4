/*
 * Click handler on the payment success screen that returns to the main pager by calling
 * ActivityNavigator.openMainPagerClearTop with the success activity.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class PaySuccessClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	PaySuccessClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ActivityNavigator
				.openMainPagerClearTop(activity);
	}

}
