package com.pelverio.hutao.android.ui.views.widget.actionsheet;

import android.view.View;

/**
 * Ties a sheet item's fixed position to its SheetItemClickListener. A click reports that position
 * first and then dismisses the owning ActionSheetDialog's dialog.
 */
class ItemClickListener implements View.OnClickListener {
	final ActionSheetDialog dialog;

	final SheetItemClickListener itemListener;

	final int position;

	ItemClickListener(ActionSheetDialog dialog, SheetItemClickListener listener, int i) {
		this.dialog = dialog;
		itemListener = listener;
		position = i;
	}
	
	
	@Override
	public void onClick(View v) {
		itemListener.onClick(position);
		dialog.dialog.dismiss();
	}
}
