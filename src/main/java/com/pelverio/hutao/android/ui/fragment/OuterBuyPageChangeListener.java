package com.pelverio.hutao.android.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Swiping the group-buy pager selects the matching tab, as a tab click does.
 */
class OuterBuyPageChangeListener implements ViewPager.OnPageChangeListener {
    private final OuterBuyFragment fragment;

    OuterBuyPageChangeListener(OuterBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
