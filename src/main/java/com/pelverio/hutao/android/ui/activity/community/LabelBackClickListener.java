/*
 * Closes LabelActivity by finishing it when the bound view is clicked.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class LabelBackClickListener implements View.OnClickListener {
    final LabelActivity activity;

    LabelBackClickListener(LabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
