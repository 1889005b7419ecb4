/*
 * Listens for danmu broadcasts. For each one whose "content" extra is non-empty, it builds a
 * one-item list holding a com.opendanmaku.a_2 made from that text and the danmaku view's current
 * width. It then passes the list to that view's a method along with true.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕广播接收器
 */
class DanmuReceiver extends BroadcastReceiver {
    final TopicDetailActivity activity;

    DanmuReceiver(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.pelverio.hutao.action.broadcast.danmu")) {
            String content = (String) intent.getExtras().get("content");
            // A null or empty content extra drops the broadcast without touching the player.
            if (!TextUtils.isEmpty(content)) {
                List<com.opendanmaku.c> items = new ArrayList<com.opendanmaku.c>();
                items.add(new com.opendanmaku.a_2(activity, content,
                        activity.mediaController
                                .getDanmakuView().getWidth()));
                activity.mediaController.getDanmakuView()
                        .a(items, true);
            }
        }
    }
}
