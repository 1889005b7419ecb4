/*
 * Opens the home page of a note's author when a row's avatar is tapped. It uses the adapter's
 * context and the user id of the note captured when the row was bound.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class AuthorClickListener implements View.OnClickListener {

    final NotesCategoryAdapter4 adapter;
    NotesNotesModel.NotesCategoryEntity category;

    AuthorClickListener(NotesCategoryAdapter4 adapter, NotesNotesModel.NotesCategoryEntity category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserHomePage((Context) adapter.context, category.getUser_id());
    }
}
