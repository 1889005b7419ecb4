/*
 * Restarts the notes search when the search-all broadcast delivers a new keyword. It stores the
 * keyword, clears any results already shown, and requests notes for the fragment's page.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.api.ForumApi;

class SearchNotesBroadcastReceiver extends BroadcastReceiver {
    private final SearchNotesFragment fragment;

    SearchNotesBroadcastReceiver(SearchNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.hengtong.hutao.action.search.all".equals(action)) {
            this.fragment.keyword = intent.getStringExtra("key");

            if (!CollectionUtils.isEmpty(this.fragment.notesAdapter.getItems())) {
                this.fragment.notesAdapter.getItems().clear();
                this.fragment.notesAdapter.notifyDataSetChanged();
                // The page resets to 1 only when results were shown. With an empty list, the
                // request uses the current page unchanged.
                this.fragment.page = 1;
            }

            ForumApi.getInstance().searchNotes(this.fragment, this.fragment.keyword, this.fragment.page);
        }
    }
}
