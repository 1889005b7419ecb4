/*
 * Click listener for navigation button 4, nav_btn_person; each click calls
 * MainPagerActivity.selectTab(4).
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.view.View;

class MainPagerTab4ClickListener implements View.OnClickListener {
    final MainPagerActivity activity;

    MainPagerTab4ClickListener(MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(4);
    }
}
