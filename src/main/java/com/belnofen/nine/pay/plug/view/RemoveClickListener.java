/*
 * On click, reports the slide list view's pressed row position to its remove listener, reached
 * through the coating hide listener.
 */
package com.belnofen.nine.pay.plug.view;

import android.view.View;

/**
 * 删除事件
 */
class RemoveClickListener implements View.OnClickListener {
	final CoatingHideListener hideListener;

	RemoveClickListener(CoatingHideListener hideListener) {
		this.hideListener = hideListener;
	}

	@Override
	public void onClick(View v) {
		hideListener.listView.removeListener.onRemove(hideListener.listView.position);
	}
}
