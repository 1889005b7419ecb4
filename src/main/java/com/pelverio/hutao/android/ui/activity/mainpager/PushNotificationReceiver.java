/*
 * Broadcast receiver owned by MainPagerActivity that turns a push broadcast into a
 * NotificationReceiveActivity screen. It passes the PushOpenModel extra through unchanged.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelverio.hutao.android.ui.activity.notification.NotificationReceiveActivity;
import com.pelverio.hutao.model.PushOpenModel;

class PushNotificationReceiver extends BroadcastReceiver {

    final MainPagerActivity activity;

    PushNotificationReceiver(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("com.pelverio.hutao.notification.receiver")) {

            PushOpenModel pushOpenModel = (PushOpenModel) intent.getSerializableExtra("pushOpenModel");
            // A broadcast without the pushOpenModel extra is ignored.
            if (pushOpenModel != null) {
                Intent notificationIntent = new Intent(context, NotificationReceiveActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that may not be an
                // Activity, such as the one a receiver is given.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("pushOpenModel", pushOpenModel);
                context.startActivity(notificationIntent);
            }
        }
    }
}
