/*
 * Listens for the letters-update broadcast, marks as read every loaded letter whose id matches the
 * "id" extra, and then refreshes the list so the read state shows.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.model.InsideLetterModel;

class LetterUpdateReceiver extends BroadcastReceiver {

	final InsideLettersActivity activity;

	LetterUpdateReceiver(InsideLettersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.hengtong.hutao.action.update.letters".equals(intent.getAction())) {
			String id = intent.getStringExtra("id");
			// Returns early when no letters are loaded, so no refresh happens.
			if (CollectionUtils.isEmpty(activity.letterAdapter.getData())) {
				return;
			}
			int size = activity.letterAdapter.getData().size();
			for (int i = 0; i < size; i++) {
				InsideLetterModel letter = (InsideLetterModel) activity.letterAdapter.getData().get(
						i);
				// The loop does not stop at a match, so all letters sharing the id are marked
				// read.
				if (id.equals(letter.getId())) {
					letter.setIs_read(true);
				}
			}
			// Refreshes once after the loop, even when no letter matched.
			activity.letterAdapter.notifyDataSetChanged();
		}
	}
}
