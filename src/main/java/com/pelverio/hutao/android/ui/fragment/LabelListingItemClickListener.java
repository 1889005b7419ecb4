/*
 * Opens the listing detail for a tapped row in the label listing list. The row's entity is fetched
 * by position from the AdapterView's own adapter, so that adapter's items must be
 * NotesCategoryEntity objects for the cast to hold.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LabelListingItemClickListener implements AdapterView.OnItemClickListener {

    final LabelListingFragment fragment;

    LabelListingItemClickListener(LabelListingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotesCategoryEntity model = (NotesCategoryEntity) parent.getAdapter().getItem(position);
        ActivityNavigator.openListingDetail(fragment.getActivity(), model.getId());
    }
}
