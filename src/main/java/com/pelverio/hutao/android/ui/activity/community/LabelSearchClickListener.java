/*
 * Opens the search-all screen from LabelActivity on click, passing only the activity and no search
 * text.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LabelSearchClickListener implements View.OnClickListener {
    final LabelActivity activity;

    LabelSearchClickListener(LabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSearchAll(activity);
    }
}
