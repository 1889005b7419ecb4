/*
 * Listener for the negative button of MainPagerActivity's update dialog; its onClick takes no
 * action of its own.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener {
    final MainPagerActivity activity;

    UpdateCancelListener(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
