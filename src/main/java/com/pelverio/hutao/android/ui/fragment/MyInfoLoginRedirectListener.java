/*
 * Opens the point-coupons screen when a logged-in user taps the view, judged by a non-blank OAuth
 * token secret. Taps while logged out are ignored.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class MyInfoLoginRedirectListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!StringUtils.isBlank(UserPrefs.getInstance().getOauthTokenSecret())) {
            ActivityNavigator.openPointCoupons(fragment.getActivity());
        }
    }

    private final MyInfoFragment fragment;

    MyInfoLoginRedirectListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }
}
