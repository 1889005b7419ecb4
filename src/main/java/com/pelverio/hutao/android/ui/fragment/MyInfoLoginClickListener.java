/*
 * Opens the login screen when the view is tapped while the stored OAuth token secret is blank. A
 * tap by a logged-in user does nothing.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.view.View;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class MyInfoLoginClickListener implements View.OnClickListener {
    private final MyInfoFragment fragment;

    MyInfoLoginClickListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Login state is judged here by the token secret, not by the token that
        // MasterFollowClickHandler checks.
        if (StringUtils.isBlank(UserPrefs.getInstance().getOauthTokenSecret())) {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
        }
    }
}
