/*
 * Click handler for the rule page's close button that finishes the RuleActivity it was constructed
 * with.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;

class RuleCloseListener implements View.OnClickListener {

	final RuleActivity activity;

	RuleCloseListener(RuleActivity ruleActivity) {
		this.activity = ruleActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
