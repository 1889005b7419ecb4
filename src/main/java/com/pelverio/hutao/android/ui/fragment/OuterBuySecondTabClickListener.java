/*
 * Switches the outer-buy fragment to its second tab, index 1, whenever the bound view is clicked.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

class OuterBuySecondTabClickListener implements View.OnClickListener {
    private final OuterBuyFragment fragment;

    OuterBuySecondTabClickListener(OuterBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(1);
    }
}
