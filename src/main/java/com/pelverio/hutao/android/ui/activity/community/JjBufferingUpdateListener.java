/*
 * Keeps the buffering progress text of the topic detail player current while its buffering view is
 * shown.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;

class JjBufferingUpdateListener implements OnJjBufferingUpdateListener{
    final TopicDetailActivity activity;

    JjBufferingUpdateListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferingUpdate(int percent) {
        if (activity.bufferingView.getVisibility() == View.VISIBLE) {
            // The text comes from the video view's own getBufferPercentage, not from the
            // callback's percent argument; a value of 45 shows as "45%".
            activity.statusText.setText(activity.videoView.getBufferPercentage() + "%");
        }
    }
}
