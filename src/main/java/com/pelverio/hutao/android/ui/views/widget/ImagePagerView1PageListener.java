/*
 * Watches the owner's pager to wrap it around its ends and to keep the current index and indicator
 * backgrounds in step with the selected page.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

class ImagePagerView1PageListener implements ViewPager.OnPageChangeListener {
	/**
	 * isSettling is set when the pager starts settling and cleared when a new drag starts.
	 */
	boolean isSettling;
    final ImagePagerView1 view;
    
	ImagePagerView1PageListener(ImagePagerView1 view) {
		this.view=view;
		isSettling = false;
	}

	@Override
	public synchronized void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			// Wrapping happens only when the pager goes idle with no settle since the last drag.
			// On the last page it jumps to page 0, and on page 0 it jumps to the last page.
			if (view.viewPager.getCurrentItem() == view.viewPager.getAdapter()
					.getCount() - 1 && !isSettling) {
				view.viewPager.setCurrentItem(0);
			} else if (view.viewPager.getCurrentItem() == 0 && !isSettling) {
				view.viewPager.setCurrentItem(view.viewPager.getAdapter().getCount() - 1);
			}
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			isSettling = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			isSettling = true;
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public synchronized void onPageSelected(int position) {
		view.currentIndex = position;
		// The indicator at the selected position gets one drawable and all others get the other. A
		// position past the end of the indicator list highlights none.
		for (int i = 0; i < view.indicatorViews.size(); i++) {
			if (i == position) {
				((View) view.indicatorViews.get(position))
						.setBackgroundResource(2130838408);
			} else {
				((View) view.indicatorViews.get(i))
						.setBackgroundResource(2130838411);
			}
		}
	}

}
