package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.android.ui.views.adapter.OnCategoryClickListener;
import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/**
 * Opens the listing detail of the tapped note.
 */
class ListingItemListener implements OnCategoryClickListener {
    private final ListingFragment fragment;

    ListingItemListener(ListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoryClick(View v, NotesNotesModel.NotesCategoryEntity entity) {
        ActivityNavigator.openListingDetail(fragment.getActivity(), entity.getId());
    }
}
