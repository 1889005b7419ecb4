/*
 * Deletes every letter queued in the activity's toDeleteList with one request, sending their ids
 * joined by commas.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;

import com.pelverio.hutao.api.AccountRequest;
import com.pelverio.hutao.model.InsideLetterModel;

/**
 * 删除选中
 */
class DeleteSelectedListener implements View.OnClickListener {

	final InsideLettersActivity activity;

	DeleteSelectedListener(InsideLettersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Commas go only between entries: ids 5, 8 and 9 give "5,8,9", and an empty list sends the
		// empty string.
		String ids = "";
		for (int i = 0; i < activity.toDeleteList.size(); i++) {

			InsideLetterModel model = activity.toDeleteList.get(i);
			if (i == 0) {

				ids += model.getId();
			} else {
				ids += "," + model.getId();
			}
		}
		AccountRequest.getInstance().deleteMessage(activity, ids);
	}
}
