/*
 * Opens the search-all screen from LabelSearchActivity on click. The navigator receives only the
 * activity, so no typed query is passed along.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class LabelSearchSubmitClickListener implements View.OnClickListener {
    final LabelSearchActivity activity;

    LabelSearchSubmitClickListener(LabelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSearchAll(activity);
    }
}
