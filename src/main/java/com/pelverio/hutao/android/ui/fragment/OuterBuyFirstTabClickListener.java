/*
 * Switches the outer-buy fragment to its first tab, index 0, whenever the bound view is clicked.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

class OuterBuyFirstTabClickListener implements View.OnClickListener {
    private final OuterBuyFragment fragment;

    OuterBuyFirstTabClickListener(OuterBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(0);
    }
}
