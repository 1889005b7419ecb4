package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

/**
 * Any view using this listener finishes the activity on click.
 */
class MoreProduceBackClickListener implements View.OnClickListener {
    private final MoreProduceActivity activity;

    MoreProduceBackClickListener(MoreProduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
