/*
 * Updates IntegralActivity's displayed balance from the "integral" extra of the update broadcast
 * that IntegralMallActivity sends after an exchange; IntegralActivity registers it in initView and
 * unregisters it in onDestroy.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class UpdateIntegralReceiver extends BroadcastReceiver {
    final IntegralActivity activity;

    UpdateIntegralReceiver(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.hengtong.hutao.action.update.integral".equals(intent.getAction())) {
            String integral = intent.getStringExtra("integral");
            // A missing or empty extra is ignored, so the balance already shown is never blanked.
            if (!TextUtils.isEmpty(integral)) {
                // The format matches IntegralActivity.onSuccess, so both writers show the
                // same layout.
                activity.pointsView.setText(integral + "\n积分");
            }
        }
    }
}
