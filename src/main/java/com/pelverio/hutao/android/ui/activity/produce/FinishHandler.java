/*
 * Closes BuyProducePopUpWindowActivity after the normal Handler dispatch, for every message this
 * handler receives, whatever its what value.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
	final BuyProducePopUpWindowActivity activity;

	FinishHandler(BuyProducePopUpWindowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		activity.finish();
	}

}
