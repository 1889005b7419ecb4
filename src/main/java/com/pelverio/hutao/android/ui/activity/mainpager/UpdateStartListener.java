/*
 * Listener for the positive button of MainPagerActivity's update dialog. Each click starts
 * UpdateService through an explicit Intent built on the activity.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.content.Intent;
import android.view.View;

import com.pelverio.hutao.android.service.UpdateService;

class UpdateStartListener implements View.OnClickListener {
    final MainPagerActivity activity;

    UpdateStartListener(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /*启动版本升级服务*/
        Intent intent = new Intent(activity, UpdateService.class);
        activity.startService(intent);
    }
}
