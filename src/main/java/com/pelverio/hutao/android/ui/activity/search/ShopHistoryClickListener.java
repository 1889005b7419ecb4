/*
 * Reruns a past shop search: clicking an entry in the shop history grid opens the search result
 * screen with that keyword and mode 1, the value SearchActivity uses for shop searches.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ShopHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    ShopHistoryClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ActivityNavigator.openSearchResult(activity, activity.shopHistoryAdapter.getItem(position), 1);
    }
}
