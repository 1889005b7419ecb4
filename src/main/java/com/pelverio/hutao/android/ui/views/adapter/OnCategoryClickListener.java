/*
 * Callback that receives the clicked item view and its notes category entity from
 * NotesCategoryAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesNotesModel;

public interface OnCategoryClickListener {
    void onCategoryClick(View v, NotesNotesModel.NotesCategoryEntity entity);
}
