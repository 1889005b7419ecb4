/*
 * Shows three TopicListFragment pages in a ViewPager, with three text tabs that each carry a fixed
 * page index, and a back button. The pager opens on the middle page, and a page-change listener
 * receives this activity. No data is loaded here: onSuccess and initData are empty.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.TopicListFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicActivity extends BaseHutaoActivity {

	ViewPager viewPager;
	TextView tab1Text;
	TextView tab2Text;
	TextView tab3Text;
	private ArrayList<Fragment> fragments;

	private void initViewPager() {
		viewPager = (ViewPager) findView(R.id.topic_view_pager);
		fragments = new ArrayList<>();
		// The page at position i holds the fragment built with i+1, while the tab listeners use
		// positions 0 to 2.
		fragments.add(new TopicListFragment(1));
		fragments.add(new TopicListFragment(2));
		fragments.add(new TopicListFragment(3));
		viewPager
				.setAdapter(new TopicPagerAdapter(this, getSupportFragmentManager(), fragments));
		// Opens on the second page, the one matched by topic_tab_direct.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new TopicPageChangeListener(TopicActivity.this));
	}

	private void initTabs() {

		tab1Text = (TextView) findView(R.id.topic_tab_share);
		tab2Text = (TextView) findView(R.id.topic_tab_direct);
		tab3Text = (TextView) findView(R.id.topic_tab_feature);
		tab1Text.setOnClickListener(new TabClickListener(this, 0));
		
		tab2Text.setOnClickListener(new TabClickListener(this, 1));
		
		tab3Text.setOnClickListener(new TabClickListener(this, 2));
		
		findViewById(R.id.public_activity_goback).setOnClickListener(new TopicBackListener(
				TopicActivity.this));

	}

	@Override
	public void onSuccess(Serializable data, int flag, boolean cache,
			Object args) {
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_topic);
		// The pager is built before the tabs, the same order as the calls here.
		initViewPager();
		initTabs();
	}

	@Override
	protected void initData() {
		
	}
}
