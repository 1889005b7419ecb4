package com.pelverio.hutao.android.ui.views.widget.actionsheet;

import android.view.View;

/**
 * Wraps the caller's listener for ActionSheetDialog2's negative button. On a click it runs that
 * listener first, while the dialog is still open, then dismisses it.
 */
class NegativeClickListener implements View.OnClickListener {
	final ActionSheetDialog2 dialog;

	final View.OnClickListener listener;

	NegativeClickListener(ActionSheetDialog2 dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		listener.onClick(v);
		dialog.dialog.dismiss();
	}
}
