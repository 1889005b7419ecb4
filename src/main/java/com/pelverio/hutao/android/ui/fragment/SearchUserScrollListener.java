/*
 * Requests the next page of user search results for the stored keyword when the list scrolls to
 * its end.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.pelverio.hutao.android.design.OnRecycleViewScrollListener;
import com.pelverio.hutao.api.ForumApi;

class SearchUserScrollListener extends OnRecycleViewScrollListener {
    private final SearchUserFragment fragment;

    SearchUserScrollListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the call, so the request fetches the page after the last one
        // loaded.
        this.fragment.page++;
        ForumApi.getInstance().searchFriends(this.fragment, this.fragment.keyword, this.fragment.page);
    }
}
