/*
 * Keeps the master ranking list in step with follow changes. On the follow-status broadcast it
 * sets is_follow on every list entry whose user_id matches the extra, then pushes the list back
 * into the adapter.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.model.MasterModel;

import java.util.Collection;

class FollowStatusReceiver extends BroadcastReceiver {
    private final MasterRankingFragment fragment;

    FollowStatusReceiver(MasterRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.hengtong.hutao.action.follow.status".equals(action)) {
            int statu;
            String user_id = intent.getStringExtra("user_id");
            // A missing follow_status extra reads as 0. For example, user_id "42" with
            // follow_status 1 marks each entry for user "42" as followed.
            statu = intent.getIntExtra("follow_status", 0);
            // When the list is empty the adapter is left untouched.
            if (!CollectionUtils.isEmpty(fragment.masterList)) {
                // Apply the new follow state to every entry of the broadcast user
                int size = fragment.masterList.size();
                for (int i = 0; i < size; i++) {
                    MasterModel.MasterEntity entity = fragment.masterList.get(i);
                    if (user_id.equals(entity.getUser_id())) {
                        entity.setIs_follow(statu);
                    }
                }
                fragment.adapter.replaceAll((Collection) fragment.masterList);
            }
        }
    }
}
