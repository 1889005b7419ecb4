/*
 * Opens a note from the checkable notes list when its picture is tapped, choosing the screen by
 * the note's is_official value.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class NotesItemClickListener implements View.OnClickListener {

    final CheckableNotesAdapter adapter;
    NotesCategoryModel.NotesCategoryEntity category;

    NotesItemClickListener(CheckableNotesAdapter adapter, NotesCategoryModel.NotesCategoryEntity category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // A value of 2 opens the listing detail and a value of 4 opens the notes detail, both by
        // the note's id; any other value makes the tap do nothing.
        if (category.getIs_official() == 2) {
            ActivityNavigator.openListingDetail(adapter.context, category.getId());
        } else if (category.getIs_official() == 4) {
            ActivityNavigator.openNotesDetail((Context) adapter.context, category.getId());
        }
    }
}
