/*
 * Click listener for navigation button 0, nav_btn_home; each click calls
 * MainPagerActivity.selectTab(0).
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.view.View;

class MainPagerTab0ClickListener implements View.OnClickListener {
    final MainPagerActivity activity;

    MainPagerTab0ClickListener(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }
}
