/*
 * Closes the search screen by finishing the held SearchActivity when the back button it is
 * attached to is clicked.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
