/*
 * Opens the article detail for a tapped header pager item in the expert person fragment. The
 * position indexes the fragment's headerContents list directly, and the item's numeric id is
 * passed on as a string.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.ImagePagerItemClickCallback;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ExpertPersonItemClickListener implements ImagePagerItemClickCallback {

    final ExpertPersonFragment fragment;

    ExpertPersonItemClickListener(ExpertPersonFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ActivityNavigator.openArticleDetail(fragment.getActivity(), String.valueOf(fragment.headerContents.get(position).getId()));
    }

}
