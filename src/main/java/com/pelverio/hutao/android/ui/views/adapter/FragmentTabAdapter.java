/*
 * Pager adapter that serves fragments and tab titles by position from the list and the array
 * passed in.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/** 
 * 描    述 ：Fragment 选项卡适配器
 */

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;
	private String[] titles;

	public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least as many entries as fragments, because getCount uses the list size;
		// a shorter array throws ArrayIndexOutOfBoundsException here.
		return titles[position];
	}
}
