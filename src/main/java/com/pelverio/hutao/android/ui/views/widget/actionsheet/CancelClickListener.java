/*
 * Click handler that dismisses the Dialog held in an ActionSheetDialog's dialog field.
 */
package com.pelverio.hutao.android.ui.views.widget.actionsheet;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ActionSheetDialog dialog;

	CancelClickListener(ActionSheetDialog dialog) {
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
