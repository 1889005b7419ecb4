/*
 * Opens product detail for a tapped list item, choosing the detail screen by the fragment's flag.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.android.ui.views.adapter.OnItemClickListener;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ProductItemClickListener implements OnItemClickListener {
    private final NingFangListFragment fragment;

    ProductItemClickListener(NingFangListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, BaseProdectModel model) {
        // A null model is ignored. Flag 0 opens openProduceDetailFromContext and flag 1 opens
        // openProduceDetailHK; any other flag value opens nothing.
        if (model != null) {
            if (fragment.flag == 0) {
                ActivityNavigator.openProduceDetailFromContext(fragment.getActivity(), model);
            } else if (fragment.flag == 1) {
                ActivityNavigator.openProduceDetailHK(fragment.getActivity(), model);
            }
        }
    }
}
