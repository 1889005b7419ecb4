/*
 * Loads an older page of chat messages from the local database when the topic chat's
 * pull-to-refresh fires. It fetches only when the list shows its first row, no load is marked as
 * running and more messages are still expected; otherwise it shows a no-more-messages toast. Every
 * path ends by stopping the refresh spinner.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.pelverio.hutao.R;

import java.util.List;

class LoadMoreMessagesTask implements Runnable {

    final TopicChatRefreshListener refreshListener;

    LoadMoreMessagesTask(TopicChatRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        if (refreshListener.fragment.listView.getFirstVisiblePosition() == 0 && !refreshListener.fragment.loaded && refreshListener.fragment.canLoadMore) {
            // 获取更多messges，调用此方法的时候从db获取的messages
            // 正常情况下获取的数量应该和pagesize一致
            List<EMMessage> messages;
            try {
                // 获取更多聊天消息，从db获取
                if (refreshListener.fragment.roomType == 1) {
                    // The page is loaded from before the oldest message shown, so messageList
                    // needs at least one item.
                    messages = refreshListener.fragment.conversation.loadMoreMsgFromDB(refreshListener.fragment.messageList.getItem(0).getMsgId(), refreshListener.fragment.pageSize);
                } else {
                    messages = refreshListener.fragment.conversation.loadMoreMsgFromDB(refreshListener.fragment.messageList.getItem(0).getMsgId(), refreshListener.fragment.pageSize);
                }
            } catch (Exception e1) {
                // On a failed load the spinner stops and canLoadMore keeps its value, so pulling
                // again retries.
                refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                // 刷新ui
                refreshListener.fragment.messageList.refreshSeekTo(messages.size() - 1);

                // A page of another size ends further loading; for example pageSize 20 with 12
                // returned sets canLoadMore to false.
                if (messages.size() != refreshListener.fragment.pageSize) {
                    refreshListener.fragment.canLoadMore = false;
                }
            } else {
                refreshListener.fragment.canLoadMore = false;
            }
            refreshListener.fragment.loaded = false;
        } else {
            Toast.makeText(refreshListener.fragment.getActivity(), refreshListener.fragment.getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
        }
        refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
    }

}
