/*
 * Opens the notes detail screen for a tapped category entry in the notes search results, passing
 * the entry's id.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/**
 * It has the same simple name as the adapter interface it implements, so that interface has to be
 * written fully qualified.
 */
class NotesCategoryClickListener implements com.pelverio.hutao.android.ui.views.adapter.NotesCategoryClickListener {
    private final SearchNotesFragment fragment;

    NotesCategoryClickListener(SearchNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, NotesCategoryModel.NotesCategoryEntity category) {
        ActivityNavigator.openNotesDetail((Context) fragment.getActivity(), category.getId());
    }
}
