package com.pelverio.hutao.android.ui.views.widget.actionsheet;

import android.view.View;

/**
 * Dismisses an ActionSheetDialog2 on click; applyVisibility() attaches it when no button was
 * configured.
 */
class DefaultClickListener implements View.OnClickListener {
	final ActionSheetDialog2 dialog;

	DefaultClickListener(ActionSheetDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
