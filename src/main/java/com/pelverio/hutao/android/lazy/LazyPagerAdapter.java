package com.pelverio.hutao.android.lazy;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class LazyPagerAdapter<T> extends PagerAdapter {

	protected SparseArray<T> items = new SparseArray<T>();

	public boolean hasItem(int position) {
		return items.get(position) != null;
	}

	protected abstract T createItem(ViewGroup container, int position);
}
