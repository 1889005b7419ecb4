/*
 * Opens the home page of a user tapped in the user search results, identified by the entry's
 * user_id.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.android.ui.views.adapter.MasterSearchClickListener;
import com.pelverio.hutao.model.MasterSearchModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class SearchUserClickListener implements MasterSearchClickListener {
    private final SearchUserFragment fragment;

    SearchUserClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, MasterSearchModel.DataEntity entity) {
        ActivityNavigator.openUserHomePage((Context) fragment.getActivity(), entity.getUser_id());
    }
}
