/*
 * Restarts the user search when the search-all broadcast arrives. The key extra becomes the
 * keyword, any listed users are cleared, and ForumApi searches friends at the fragment's page.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.api.ForumApi;

class SearchUserBroadcastReceiver extends BroadcastReceiver {

    private final SearchUserFragment fragment;

    SearchUserBroadcastReceiver(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.hengtong.hutao.action.search.all".equals(action)) {
            this.fragment.keyword = intent.getStringExtra("key");

            // The page resets to 1 only if users were listed. An empty list keeps the current page
            // for the new search.
            if (!CollectionUtils.isEmpty(this.fragment.userAdapter.getItems())) {
                this.fragment.userAdapter.getItems().clear();
                this.fragment.userAdapter.notifyDataSetChanged();
                this.fragment.page = 1;
            }

            ForumApi.getInstance().searchFriends(this.fragment, this.fragment.keyword, this.fragment.page);
        }
    }
}
