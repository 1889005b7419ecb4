/*
 * Finishes the topic activity when its attached view is clicked, closing the topic screen.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

class TopicBackListener implements View.OnClickListener {
    final TopicActivity activity;

    TopicBackListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
