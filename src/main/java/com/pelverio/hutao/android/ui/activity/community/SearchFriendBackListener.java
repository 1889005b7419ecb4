/*
 * Ends the friend search screen on click by calling finish on its activity, which returns to the
 * previous screen.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class SearchFriendBackListener implements View.OnClickListener {
    final SearchFriendActivity activity;

    SearchFriendBackListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
