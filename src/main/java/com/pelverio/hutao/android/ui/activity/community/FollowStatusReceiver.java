/*
 * Keeps NotesDetailActivity's follow button in step with follow-status broadcasts. Only intents
 * with the follow.status action are read. The user_id extra must match the author's id, and
 * follow_status then picks one of two button styles and is_follow values.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelverio.hutao.R;

class FollowStatusReceiver extends BroadcastReceiver {
    final NotesDetailActivity activity;

    FollowStatusReceiver(NotesDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Putting the constant first means a null action just fails the match and does not throw.
        if ("com.hengtong.hutao.action.follow.status".equals(intent.getAction())) {
            // A missing user_id extra gives null, which makes the equals test below false.
            String stringExtra = intent.getStringExtra("user_id");
            int intExtra = intent.getIntExtra("follow_status", 0);
            // Broadcasts for other user ids are ignored. Unlike the callbacks, this path does not
            // call sendFollowStatusBroadcast.
            if (this.activity.author.getUser_id().equals(stringExtra)) {
                // 0, also the default when the extra is missing, sets is_follow 0 with the grey
                // un_follow style. Any other value, for example 1 or 2, sets is_follow 1 with the
                // orange follow style.
                if (intExtra == 0) {
                    this.activity.notesEntity.setIs_follow(0);
                    this.activity.followButton.setBackgroundResource(R.drawable.shape_stroke_bg);
                    this.activity.followButton.setText(this.activity.getResources().getString(R.string.un_follow));
                    this.activity.followButton.setTextColor(this.activity.getResources().getColor(R.color.gray_a9a9a9));
                    return;
                }
                this.activity.notesEntity.setIs_follow(1);
                this.activity.followButton.setBackgroundResource(R.drawable.shape_follow_stroke_bg);
                this.activity.followButton.setText(this.activity.getResources().getString(R.string.follow));
                this.activity.followButton.setTextColor(this.activity.getResources().getColor(R.color.orange_f43d00));
            }
        }
    }
}
