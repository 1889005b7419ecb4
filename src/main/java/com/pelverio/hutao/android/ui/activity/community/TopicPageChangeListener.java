/*
 * Keeps the topic screen's three tab labels in step with the pager. When a page is selected, the
 * matching tab text gets title_color and the other two get title_color_a, the same rule
 * TabClickListener applies on a tab click. Scroll callbacks are ignored.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.pelverio.hutao.R;

public class TopicPageChangeListener implements OnPageChangeListener {
    final TopicActivity activity;

    public TopicPageChangeListener(TopicActivity activity) {
        this.activity = activity;
    }

    /**
     * Colours change only once a page is selected, so scroll state and offset changes need no
     * handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1, for example, colours only tab2Text with title_color; a position above 2
        // leaves all three colours as they were.
        if (position == 0) {
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.title_color));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
        } else if (position == 1) {
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.title_color));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
        } else if (position == 2) {
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.title_color_a));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.title_color));
        }
    }

}
