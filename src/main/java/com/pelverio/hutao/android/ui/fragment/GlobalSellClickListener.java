/*
 * Opens the search screen from the global sell fragment's activity when the attached view is
 * clicked.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class GlobalSellClickListener implements View.OnClickListener {

    final GlobalSellFragment fragment;

    GlobalSellClickListener(GlobalSellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSearch(fragment.getActivity());
    }

}
