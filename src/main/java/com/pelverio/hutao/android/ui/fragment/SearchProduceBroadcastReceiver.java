/*
 * Restarts the product search when the search-all broadcast arrives. It stores the keyword from
 * the key extra, clears any products shown, and asks ProductApi for the fragment's page.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.api.ProductApi;

class SearchProduceBroadcastReceiver extends BroadcastReceiver {

    private final SearchProduceFragment fragment;

    SearchProduceBroadcastReceiver(SearchProduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.hengtong.hutao.action.search.all".equals(action)) {
            this.fragment.keyword = intent.getStringExtra("key");

            // The page returns to 1 only if products were listed; with an empty adapter the
            // request keeps the current page. So a new keyword arriving while page 3 is shown
            // starts again at page 1.
            if (!CollectionUtils.isEmpty(this.fragment.produceAdapter.getItems())) {
                this.fragment.produceAdapter.getItems().clear();
                this.fragment.produceAdapter.notifyDataSetChanged();
                this.fragment.page = 1;
            }

            ProductApi.getInstance().produceBySeach(this.fragment, this.fragment.keyword, this.fragment.page);
        }
    }
}
