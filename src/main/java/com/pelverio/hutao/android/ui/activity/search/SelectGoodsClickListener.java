/*
 * Filter popup option for product search: it relabels the filter button, closes the popup and sets
 * searchType to 0 for the next search.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;

class SelectGoodsClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectGoodsClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {

        activity.filterButton.setText("商品");
        activity.filterPopup.dismiss();
        activity.searchType = 0;
    }
}
