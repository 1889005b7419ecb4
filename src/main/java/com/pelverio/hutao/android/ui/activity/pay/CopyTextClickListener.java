/*
 * Click handler that opens the product detail screen through
 * ActivityNavigator.openProduceDetailById, passing the owning payment activity and the stored text
 * as the id.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CopyTextClickListener implements View.OnClickListener {
	String text = "";
	final PayMentActivity activity;

	public CopyTextClickListener(PayMentActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openProduceDetailById(activity, text);
	}
}
