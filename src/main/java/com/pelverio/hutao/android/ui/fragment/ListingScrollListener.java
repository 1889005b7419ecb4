package com.pelverio.hutao.android.ui.fragment;

import com.pelverio.hutao.android.design.OnRecycleViewScrollListener;
import com.pelverio.hutao.api.ForumApi;

/**
 * Pages the notes of a listing fragment. Each load-more advances the fragment's page before the
 * request: by tag for ListingFragment, by notesId for ListingHutaoFragment.
 */
class ListingScrollListener extends OnRecycleViewScrollListener {
    private final ListingFragment fragment;
    private final ListingHutaoFragment hutaoFragment;

    ListingScrollListener(ListingFragment fragment) {
        this.fragment = fragment;
        this.hutaoFragment = null;
    }

    ListingScrollListener(ListingHutaoFragment fragment) {
        this.fragment = null;
        this.hutaoFragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment != null) {
            fragment.page++;
            ForumApi.getInstance().loadArticleByTag(fragment, fragment.tagId, null, "2", fragment.page);
        } else {
            hutaoFragment.page++;
            ForumApi.getInstance().loadHuTaoSay(hutaoFragment, hutaoFragment.notesId, hutaoFragment.page);
        }
    }
}
