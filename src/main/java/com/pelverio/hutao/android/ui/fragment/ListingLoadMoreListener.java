/*
 * Loads the next page of tagged articles for the listing fragment when the recycler view scrolls
 * to its end.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.pelverio.hutao.android.design.OnRecycleViewScrollListener;
import com.pelverio.hutao.api.ForumApi;

class ListingLoadMoreListener extends OnRecycleViewScrollListener {
    private final ListingMasterFragment fragment;

    ListingLoadMoreListener(ListingMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so from page 1 it asks for page 2.
        fragment.page++;
        ForumApi.getInstance().loadArticleByTag(fragment, fragment.tagId, null, "4", fragment.page);
    }
}
