/*
 * Fetches the next page of notes search results for the current keyword when the staggered grid
 * scrolls to its end.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.support.v7.widget.StaggeredGridLayoutManager;

import com.pelverio.hutao.android.design.OnRecycleViewScrollListener;
import com.pelverio.hutao.api.ForumApi;

class SearchNotesScrollListener extends OnRecycleViewScrollListener {
    private final SearchNotesFragment fragment;
    private final StaggeredGridLayoutManager layoutManager;

    SearchNotesScrollListener(SearchNotesFragment fragment, StaggeredGridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onLoadMore() {
        // Span assignments are cleared first, so the staggered grid recomputes which column each
        // item sits in when the new items are added.
        layoutManager.invalidateSpanAssignments();
        this.fragment.page++;
        ForumApi.getInstance().searchNotes(this.fragment, fragment.keyword, this.fragment.page);
    }
}
