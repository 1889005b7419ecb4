/*
 * Click handler for the 否 button of the delete-letter dialog; its onClick does nothing, so the
 * letter is left untouched.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;

/**
 * 取消删除
 */
class CancelDeleteListener implements View.OnClickListener {
	final DeleteLetterCallback owner;

	CancelDeleteListener(DeleteLetterCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
