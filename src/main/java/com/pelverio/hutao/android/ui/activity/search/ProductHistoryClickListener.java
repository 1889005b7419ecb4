/*
 * Reruns a past product search: clicking an entry in the product history grid opens the search
 * result screen with that entry's keyword and mode 0, the value SearchActivity uses for product
 * searches.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ProductHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    ProductHistoryClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ActivityNavigator.openSearchResult(activity, activity.productHistoryAdapter.getItem(position), 0);
    }
}
