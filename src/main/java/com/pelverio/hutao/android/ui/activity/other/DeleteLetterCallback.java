/*
 * Answers a delete request from the inside-letter list by showing a confirmation sheet; its 是
 * button issues the deletion through ConfirmDeleteListener and its 否 button does nothing.
 */
package com.pelverio.hutao.android.ui.activity.other;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.InsideLetterListener;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.model.InsideLetterModel;

/**
 * 删除站内信回调
 */
class DeleteLetterCallback implements InsideLetterListener {

	final InsideLettersActivity activity;

	DeleteLetterCallback(InsideLettersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(InsideLetterModel model) {
		// Each call builds a new sheet bound to the given model, so the confirm listener deletes
		// exactly the letter passed in.
		new ActionSheetDialog2(activity)
				.build()
				.setMessage(
						activity.getResources().getString(
								R.string.delete_message))
				.setPositiveButton("是", new ConfirmDeleteListener(this, model))
				.setNegativeButton("否", new CancelDeleteListener(this)).show();
	}

}
