/*
 * Click handler for the letters screen whose onClick body is empty, so a click on its view does
 * nothing.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final InsideLettersActivity activity;

	EmptyClickListener(InsideLettersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}

}
