/*
 * Click listener bound to a CollectCategoryDetailActivity whose onClick does nothing when invoked.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class CollectDetailEmptyClickListener implements View.OnClickListener {
    final CollectCategoryDetailActivity activity;

    CollectDetailEmptyClickListener(CollectCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
