/*
 * Click handler for an avatar in either MasterAdapter row type. It opens the home page of the user
 * id captured when the listener was created, using the adapter's context.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class UserClickListener implements View.OnClickListener {
    final MasterAdapter adapter;
    private String userId;

    public UserClickListener(MasterAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserHomePage(adapter.context, userId);
    }
}
