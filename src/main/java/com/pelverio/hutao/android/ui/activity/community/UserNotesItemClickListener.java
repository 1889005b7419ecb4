/*
 * Opens the notes detail screen for the clicked row of the user home page's notes list, passing
 * that row's article id.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.model.NotesPublicModel.NotesEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class UserNotesItemClickListener implements AdapterView.OnItemClickListener {
    final UserHomePageActivity activity;

    UserNotesItemClickListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's item is fetched from the list's own adapter and cast to NotesEntity, so every
        // row must hold one.
        NotesEntity notesInfo = (NotesEntity) adapterView.getAdapter().getItem(position);
        ActivityNavigator.openNotesDetail((Context) activity, notesInfo.getArticle_id());
    }
}
