package com.pelverio.hutao.android.ui.views.widget.actionsheet;

/**
 * Holds one action-sheet row's title, color and click listener together with the ActionSheetDialog
 * it belongs to. All fields are package-visible and have no getters.
 */
public class SheetItem {
	final ActionSheetDialog dialog;

	String title;
	ActionSheetDialog.SheetItemColor color;
	SheetItemClickListener listener;

	public SheetItem(ActionSheetDialog dialog, String title,
			ActionSheetDialog.SheetItemColor color,
			SheetItemClickListener listener) {
		this.dialog = dialog;
		this.title = title;
		this.color = color;
		this.listener = listener;
	}
	
	
}
