/*
 * Opens the product detail screen for a tapped product in the search results, passing the whole
 * model rather than just an id.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.android.ui.views.adapter.ProductClickListener2;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class SearchProduceClickListener implements ProductClickListener2 {

    private final SearchProduceFragment fragment;

    SearchProduceClickListener(SearchProduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, BaseProdectModel model) {
        ActivityNavigator.openProduceDetailFromContext(fragment.getActivity(), model);
    }
}
