/*
 * Keeps a banner row's index label in step with its pager: a selected page shows its one-based
 * position over a fixed total of five, so position 2 reads "3/5". Scroll callbacks are ignored.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final BannerAdapter owner;
    final BannerViewHolder holder;

    BannerPageChangeListener(BannerAdapter owner, BannerViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        holder.indexView.setText(position + 1 + "/5");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
