/*
 * Starts UpdateService from the about screen whenever the bound view is clicked, using the
 * activity as the Context for the explicit Intent.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Intent;
import android.view.View;

import com.pelverio.hutao.android.service.UpdateService;

class AboutUpdateListener implements View.OnClickListener {
	final AccountAboutHutao activity;

	AboutUpdateListener(AccountAboutHutao activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UpdateService.class);
		activity.startService(intent);
	}
}
