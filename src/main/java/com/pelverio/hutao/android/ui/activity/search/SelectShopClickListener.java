/*
 * Filter popup option for shop search: it relabels the filter button, closes the popup and sets
 * searchType to 1 for the next search.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;

class SelectShopClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SelectShopClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {

        activity.filterButton.setText("店铺");
        activity.filterPopup.dismiss();
        activity.searchType = 1;
    }
}
