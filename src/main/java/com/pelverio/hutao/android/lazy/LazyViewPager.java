package com.pelverio.hutao.android.lazy;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.pelverio.hutao.R;

/**
 * LazyViewPager在onPageScrolled方法回调中，如果滚动到一定程度就提前创建相邻的一页
 */
public class LazyViewPager extends ViewPager {

	private LazyPagerAdapter lazyAdapter;

	private float initLazyItemOffset = .5f;

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LazyViewPager);
		setInitLazyItemOffset(typedArray.getFloat(0, .5f));
		typedArray.recycle();
	}

	@Override

	protected void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (lazyAdapter != null) {
			if (getCurrentItem() == position) {
				if (positionOffset >= initLazyItemOffset
						&& !lazyAdapter.hasItem(position + 1)) {
					lazyAdapter.startUpdate(this);
					lazyAdapter.createItem(this, position + 1);
					lazyAdapter.finishUpdate(this);
				}
			} else if (getCurrentItem() > position) {
				if (1 - positionOffset >= initLazyItemOffset
						&& !lazyAdapter.hasItem(position)) {
					lazyAdapter.startUpdate(this);
					lazyAdapter.createItem(this, position);
					lazyAdapter.finishUpdate(this);
				}
			}
		}
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter != null && adapter instanceof LazyPagerAdapter) {
			lazyAdapter = (LazyPagerAdapter) adapter;
		} else {
			lazyAdapter = null;
		}
	}

	/**
	 * 设置滑动到第X页的多少比例时创建第X+1页
	 * 
	 * @param initLazyItemOffset
	 *            0.0(不包含)到1.0（包含）
	 */
	public void setInitLazyItemOffset(float initLazyItemOffset) {
		if (initLazyItemOffset > 0 && initLazyItemOffset <= 1) {
			this.initLazyItemOffset = initLazyItemOffset;
		}
	}
}
