/*
 * Finishes the LabelSearchActivity it was built with when the bound view is clicked.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class LabelSearchBackClickListener implements View.OnClickListener {
    final LabelSearchActivity activity;

    LabelSearchBackClickListener(LabelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
