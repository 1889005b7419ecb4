/*
 * Click listener for GuidzhuceActivity's versionupdatetologin button; each click builds an
 * explicit Intent for LoginActivity on the application context and starts it through the activity.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.content.Intent;
import android.view.View;

import com.pelverio.hutao.android.ui.activity.user.LoginActivity;

class GuidzhuceToLoginListener implements View.OnClickListener {
    final GuidzhuceActivity activity;

    GuidzhuceToLoginListener(GuidzhuceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mLogin = new Intent(activity.getApplication(), LoginActivity.class);
        activity.startActivity(mLogin);
    }
}
