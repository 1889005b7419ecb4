/*
 * Forwards a follow tap on a user note row to the listener set on the adapter, passing the row's
 * entity and the position it was bound at.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;

class FollowClickListener2 implements View.OnClickListener {
	final UserNotesAdapter adapter;
	final NotesCategoryEntity entity;
	final int position;

	FollowClickListener2(UserNotesAdapter adapter, NotesCategoryEntity entity, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onFollow(entity, position);
	}
}
