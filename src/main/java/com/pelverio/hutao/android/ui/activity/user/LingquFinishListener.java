/*
 * Click handler on the Lingqu screen that opens the main pager through openMainPagerWithFlags. It
 * then finishes the Lingqu activity so it does not stay in the back stack.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

final class LingquFinishListener implements View.OnClickListener {
    final LingquActivity activity;

    LingquFinishListener(LingquActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openMainPagerWithFlags(activity);
        activity.finish();
    }
}
