/*
 * Finishes the search-all activity on click, returning to the screen beneath it in the back stack.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class SearchAllBackListenerAlt implements View.OnClickListener {
    final SearchAllActivity activity;

    SearchAllBackListenerAlt(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
