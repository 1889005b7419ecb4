/*
 * Forwards an unfollow tap on a user note row to the adapter's listener, passing the row's entity
 * and the position captured when the row was bound.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;

class UnfollowClickListener2 implements View.OnClickListener {
	final UserNotesAdapter adapter;
	final NotesCategoryEntity entity;
	final int position;

	UnfollowClickListener2(UserNotesAdapter adapter, NotesCategoryEntity entity, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onUnfollow(entity,position);
		
	}
	
}
