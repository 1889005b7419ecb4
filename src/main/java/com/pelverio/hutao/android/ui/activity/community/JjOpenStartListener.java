/*
 * Shows the message the player reports, when it starts opening a video, in the topic detail
 * screen's video title text view.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.com.oblenex.venvy.param.OnJjOpenStartListener;

class JjOpenStartListener implements OnJjOpenStartListener{
    final TopicDetailActivity activity;

    JjOpenStartListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjOpenStart(String message) {
        activity.videoTitleText.setText(message);
    }
}
