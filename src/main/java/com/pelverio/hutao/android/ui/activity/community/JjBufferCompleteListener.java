/*
 * Receives the video player's buffer-complete callback for the topic detail screen. The percent
 * passed in is ignored and nothing on screen changes.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.com.oblenex.venvy.param.OnJjBufferCompleteListener;

class JjBufferCompleteListener implements OnJjBufferCompleteListener{
    final TopicDetailActivity activity;

    JjBufferCompleteListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferCompleteListener(int percent) {

    }
}
