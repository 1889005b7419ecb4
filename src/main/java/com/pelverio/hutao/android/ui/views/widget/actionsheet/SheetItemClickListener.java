package com.pelverio.hutao.android.ui.views.widget.actionsheet;

/**
 * Callback that receives the position of the clicked sheet item, as ItemClickListener passes it.
 */
public interface SheetItemClickListener {
	public void onClick(int which);
}
