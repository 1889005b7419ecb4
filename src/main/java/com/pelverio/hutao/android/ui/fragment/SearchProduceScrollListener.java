/*
 * Requests the next page of product search results for the stored keyword when the list scrolls to
 * its end.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.pelverio.hutao.android.design.OnRecycleViewScrollListener;
import com.pelverio.hutao.api.ProductApi;

class SearchProduceScrollListener extends OnRecycleViewScrollListener {
    private final SearchProduceFragment fragment;

    SearchProduceScrollListener(SearchProduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The page is raised first, so page 2 is requested after page 1.
        this.fragment.page++;
        ProductApi.getInstance().produceBySeach(fragment, this.fragment.keyword, this.fragment.page);
    }
}
