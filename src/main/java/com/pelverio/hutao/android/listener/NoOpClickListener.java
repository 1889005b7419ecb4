/*
 * Click listener that keeps a handler reference but does nothing on click.
 */
package com.pelverio.hutao.android.listener;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	final ClickHandler handler;
	NoOpClickListener(ClickHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
	}

}
