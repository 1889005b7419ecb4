/*
 * Click handler for the 是 button of the delete-letter dialog: it sends a "del" operation for one
 * letter's id and then records that letter on the owning activity.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;

import com.pelverio.hutao.api.LetterRequest;
import com.pelverio.hutao.model.InsideLetterModel;

class ConfirmDeleteListener implements View.OnClickListener {

	final DeleteLetterCallback owner;
	final InsideLetterModel letter;

	ConfirmDeleteListener(DeleteLetterCallback owner, InsideLetterModel letter) {
		this.owner = owner;
		this.letter = letter;
	}

	@Override
	public void onClick(View v) {
		LetterRequest.getInstance().operateLetter(owner.activity, letter.getId(),
				"del");
		// Remembers on the shared activity which letter the "del" request was sent for.
		owner.activity.selectedLetter = letter;
	}

}
