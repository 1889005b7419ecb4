/*
 * Receives the player's buffer-start callback for the topic detail screen, ignoring the percent
 * value and leaving the screen unchanged.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.com.oblenex.venvy.param.OnJjBufferStartListener;

class JjBufferStartListener implements OnJjBufferStartListener{
    final TopicDetailActivity activity;

    JjBufferStartListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferStartListener(int percent) {
    }
}
