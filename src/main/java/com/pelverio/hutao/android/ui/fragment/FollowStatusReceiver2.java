/*
 * Keeps the label master list in step with follow changes broadcast elsewhere. On the
 * follow-status action it sets the new follow value on the entries for the broadcast user id, then
 * reloads the adapter with the whole list.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.model.LabelMasterModel.LabelMasterEntity;

import java.util.Collection;

class FollowStatusReceiver2 extends BroadcastReceiver {

    final LabelMasterFragment fragment;

    FollowStatusReceiver2(LabelMasterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.hengtong.hutao.action.follow.status".equals(action)) {
            String user_id = intent.getStringExtra("user_id");
            // A broadcast without follow_status counts as 0.
            int is_follow = intent.getIntExtra("follow_status", 0);
            if (!CollectionUtils.isEmpty(fragment.dataList)) {
                int size = fragment.dataList.size();
                LabelMasterEntity model = null;
                // The loop does not stop at the first match, so duplicate entries for one user all
                // get the new status.
                for (int i = 0; i < size; i++) {
                    model = fragment.dataList.get(i);
                    if (user_id.equals(model.getUser_id())) {
                        model.setIs_follow(is_follow);
                    }
                }
                // The adapter is reloaded with the full list rather than told about single rows;
                // this is skipped when the list is empty.
                fragment.adapter.replaceAll((Collection) fragment.dataList);
            }
        }
    }

}
