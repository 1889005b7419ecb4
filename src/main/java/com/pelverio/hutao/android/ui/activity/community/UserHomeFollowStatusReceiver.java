/*
 * Mirrors follow changes broadcast from other screens onto the user home page's follow button. It
 * acts only on the follow-status action and only for the user shown in userInfo. It then stores
 * is_follow and applies the matching background, text and text colour.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelverio.hutao.R;

class UserHomeFollowStatusReceiver extends BroadcastReceiver {
    final UserHomePageActivity activity;

    UserHomeFollowStatusReceiver(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.hengtong.hutao.action.follow.status".equals(intent.getAction())) {
            String userId = intent.getStringExtra("user_id");
            // Without a follow_status extra the status is 0, which selects the unfollowed look.
            // Any nonzero value, for example 2, selects the followed look.
            int status = intent.getIntExtra("follow_status", 0);
            // The comparison is made on the activity's id, so a null user_id extra gives false and
            // the broadcast is ignored.
            if (activity.userInfo.getUser_id().equals(userId)) {
                if (status == 0) {
                    activity.userInfo.setIs_follow(0);
                    activity.followButton.setBackgroundResource(R.drawable.shape_button_header);
                    activity.followButton.setText(activity.getResources().getString(R.string.follow_string));
                    activity.followButton.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    activity.userInfo.setIs_follow(1);
                    activity.followButton.setBackgroundResource(R.drawable.shape_button_disabled_header);
                    activity.followButton.setText(activity.getResources().getString(R.string.uncare_string));
                    activity.followButton.setTextColor(activity.getResources().getColor(R.color.gray_light));
                }
            }
        }
    }
}
