/*
 * On the delete-notes broadcast action, reloads page 1 of the user home page's collected notes for
 * the activity's userId. Broadcasts with any other action are ignored.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelverio.hutao.api.ForumApi;

class UserHomeDeleteNotesReceiver extends BroadcastReceiver {
    final UserHomePageActivity activity;

    UserHomeDeleteNotesReceiver(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.hengtong.hutao.action.delete.notes".equals(intent.getAction())) {
            ForumApi.getInstance().loadCollectedNotes(activity, activity.userId, 1);
        }
    }
}
