/*
 * Click handler that closes the NingFang activity it was created with by calling finish on it.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;

class NingFangFinishListener implements View.OnClickListener {

	final NingFangActivity activity;

	NingFangFinishListener(NingFangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
