/*
 * Applies friend-fetch results to InviteActivity on the looper of the thread that created this
 * handler. Message code 1 carries a contact list that is appended to the activity's contacts and
 * pushed to the adapter; it also sets whether the refresh layout reports more items. Codes 2 and 3
 * each show one fixed toast, and any other code is ignored.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;

import java.util.Collection;
import java.util.List;

class InviteHandler extends Handler {
    final InviteActivity activity;

    InviteHandler(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List contactsList = (List) msg.obj;
                // An empty or null list skips every update, including the more-items flag.
                if (!CollectionUtils.isEmpty(contactsList)) {
                    // Exactly 15 entries shows the loading view and allows further loading. Any
                    // other count, such as 9, marks the list as having no more items.
                    if (contactsList != null && contactsList.size() == 15) {
                        activity.loadingView.setVisibility(View.VISIBLE);
                        activity.refreshLayout.setNoMoreItem(false);
                    } else {
                        activity.refreshLayout.setNoMoreItem(true);
                    }

                    // Both branches append to contacts and replace the adapter contents. Only
                    // loadState 0 also resets the refresh layout's state to 0.
                    if (activity.loadState == 0) {
                        activity.refreshLayout.setState(0);// 设置刷新ui状态
                        activity.contacts.addAll(contactsList);
                        activity.adapter.replaceAll((Collection) activity.contacts);
                    } else {
                        activity.contacts.addAll(contactsList);
                        activity.adapter.replaceAll((Collection) activity.contacts);
                    }
                }
                break;
            case 2:
                ToastUtils.show2("获取好友失败");
                break;
            case 3:
                ToastUtils.show2("取消获取好友");
                break;
            default:
                break;
        }
    }
}
