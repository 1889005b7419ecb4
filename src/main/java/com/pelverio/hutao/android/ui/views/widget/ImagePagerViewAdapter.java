/*
 * Serves the owner's prebuilt image views as pager pages. Each page's key object is the view
 * itself. On creation, Glide loads the image from the value stored in the view's tag, then the
 * view is added to the container; on destruction it is removed by position.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

class ImagePagerViewAdapter extends PagerAdapter {
	final ImagePagerView view;

	ImagePagerViewAdapter(ImagePagerView view) {
		this.view = view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) view.imageViews
				.get(position));
	}

	@Override
	public void finishUpdate(ViewGroup container) {
	}

	@Override
	public int getCount() {
		return view.imageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = (ImageView) view.imageViews.get(position);
		// Each instantiation issues the load again, with the placeholder shown until it finishes.
		Glide.with(view.context)
				.load(imageView.getTag(2131558409)).placeholder(
						2130837697).into(imageView);
		container.addView((View) view.imageViews.get(position));
		return view.imageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View pageView, Object object) {
		// Pages are matched by identity because instantiateItem returns the view itself.
		return pageView == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no page state is saved.
		return null;
	}

	@Override
	public void startUpdate(ViewGroup container) {
	}

};
