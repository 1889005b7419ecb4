/*
 * Opens the detail screen of the note whose id was captured when the row was bound, started from
 * the owning adapter's context. NotesCategoryAdapter4 sets it on each row's picture.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CategoryClickListener2 implements View.OnClickListener {

    final NotesCategoryAdapter4 adapter;
    NotesNotesModel.NotesCategoryEntity category;

    CategoryClickListener2(NotesCategoryAdapter4 adapter, NotesNotesModel.NotesCategoryEntity category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openNotesDetail((Context) adapter.context, category.getId());
    }
}
