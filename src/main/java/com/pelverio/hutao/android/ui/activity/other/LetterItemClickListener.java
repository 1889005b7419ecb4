/*
 * Opens the detail screen of the tapped letter, looking its model up by position in the list's
 * adapter and passing the letter's id to the navigator.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.InsideLetterModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LetterItemClickListener implements AdapterView.OnItemClickListener {

	final InsideLettersActivity activity;

	LetterItemClickListener(InsideLettersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		// Uses the adapter bound to the clicked list, whose items must be InsideLetterModel for
		// this cast.
		InsideLetterModel letter = (InsideLetterModel) parent.getAdapter()
				.getItem(position);
		ActivityNavigator.openInsideLetterDetail(activity, letter.getId());
	}

}
