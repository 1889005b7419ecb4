/*
 * Click listener for navigation button 2, nav_btn_message; each click calls
 * MainPagerActivity.selectTab(2).
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.view.View;

class MainPagerTab2ClickListener implements View.OnClickListener {
    final MainPagerActivity activity;

    MainPagerTab2ClickListener(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }
}
