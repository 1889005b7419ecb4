/*
 * Once the player reports that the video opened, hides the topic detail screen's cover view with
 * GONE, so it is removed from the layout as well as from sight.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;

class JjOpenSuccessListener implements OnJjOpenSuccessListener{
    final TopicDetailActivity activity;

    JjOpenSuccessListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjOpenSuccess() {
        activity.coverView.setVisibility(View.GONE);
    }
}
