/*
 * Click handler that opens the service-rule page through ActivityNavigator from the quick-register
 * activity; the clicked view is not used.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class QuickServiceClickListener implements View.OnClickListener {

    final UserRegisterQuickActivity activity;

    QuickServiceClickListener(final UserRegisterQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openServiceRule(this.activity);
    }
}
