/*
 * Handles a click on one of the topic screen's three tab labels. The clicked tab's text gets the
 * title_color colour and the other two get title_color_a. The pager is then moved to the same
 * index.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;

import com.pelverio.hutao.R;

class TabClickListener implements View.OnClickListener {
    final TopicActivity activity;
    /**
     * Index of the tab this listener serves, 0 to 2; it is also used as the pager page index.
     */
    private int tabIndex = 0;

    public TabClickListener(TopicActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        if (tabIndex == 0) {
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.title_color));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
        } else if (tabIndex == 1) {
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.title_color));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
        } else if (tabIndex == 2) {
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.title_color));
        }

        // This runs for any index. An index outside 0 to 2 changes no colours but still asks the
        // pager for that page.
        activity.viewPager.setCurrentItem(tabIndex);
    }
}
