/*
 * Long-click listener whose true result consumes the long press without any other action.
 */
package com.pelverio.hutao.android.listener;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {

	final LinkChatRow handler;
	NoOpLongClickListener(LinkChatRow handler) {
		this.handler = handler;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}

}
