/*
 * Answers the swipe-to-refresh gesture in topic chat by posting a LoadMoreMessagesTask to run 600
 * ms later on a Handler bound to the calling thread's looper.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class TopicChatRefreshListener implements OnRefreshListener {

    final TopicChatFragment fragment;

    TopicChatRefreshListener(TopicChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new LoadMoreMessagesTask(this), 600);
    }

}
