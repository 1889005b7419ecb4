/*
 * Callback reached from UserNotesAdapter's follow button, with the note entity and its adapter
 * position.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;

public interface NotesActionListener {
	
	void onFollow(NotesCategoryEntity entity, int position);
	
	void onUnfollow(NotesCategoryEntity entity, int position);

}
