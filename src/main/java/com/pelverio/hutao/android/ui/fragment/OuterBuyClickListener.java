/*
 * Opens the search screen from the outer-buy fragment when its view is clicked, whichever view was
 * tapped.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class OuterBuyClickListener implements View.OnClickListener {
    private final OuterBuyFragment fragment;

    OuterBuyClickListener(OuterBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSearch(fragment.getActivity());
    }
}
