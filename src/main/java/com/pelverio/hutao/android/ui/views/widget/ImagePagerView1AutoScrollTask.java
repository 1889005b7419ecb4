/*
 * Advances the owner's current index with wraparound and posts an empty message to its handler,
 * holding the pager's lock. With 3 images, index 2 becomes 0.
 */
package com.pelverio.hutao.android.ui.views.widget;

class ImagePagerView1AutoScrollTask implements Runnable {
	 final ImagePagerView1 view;
	 
	ImagePagerView1AutoScrollTask(ImagePagerView1 view) {
		this.view=view;
	}

	@Override
	public void run() {
		synchronized (view.viewPager) {
			view.currentIndex = (view.currentIndex + 1)
					% view.imageViews.size();
			view.handler.obtainMessage().sendToTarget();
		}
	}

}
