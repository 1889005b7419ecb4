/*
 * Sends a logged-out user to the login screen on a profile tap, using the same blank-token-secret
 * test as MyInfoLoginClickListener. A tap by a logged-in user does nothing.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.view.View;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class MyInfoProfileClickListener implements View.OnClickListener {
    private final MyInfoFragment fragment;

    MyInfoProfileClickListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isBlank(UserPrefs.getInstance().getOauthTokenSecret())) {
            ActivityNavigator.openLogin((Context) fragment.getActivity());
        }
    }
}
