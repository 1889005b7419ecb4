/*
 * Closes the search-all screen by finishing its activity when the view this listener is attached
 * to is clicked.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class SearchAllBackListener implements View.OnClickListener {
    final SearchAllActivity activity;

    SearchAllBackListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
