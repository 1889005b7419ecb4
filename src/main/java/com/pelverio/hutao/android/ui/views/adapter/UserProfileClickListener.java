/*
 * Opens the home page of the user id captured at bind time, through ActivityNavigator with the
 * LabelMasterAdapter's context, when a row's avatar is clicked.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class UserProfileClickListener implements View.OnClickListener{

    private String userId;
    final LabelMasterAdapter adapter;

    public UserProfileClickListener(LabelMasterAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openUserHomePage(adapter.context, userId);
    }
}
