/*
 * Hosts three search pages (products, notes and users) in a ViewPager bound to a TabLayout, under
 * a single search box. When the keyboard's search action fires with non-blank text, the text is
 * sent as a broadcast under the "key" extra. The activity keeps no query state itself, so the
 * broadcast is the only path by which the query leaves it. The cancel and back buttons each get
 * their own listener built with this activity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.fragment.SearchNotesFragment;
import com.pelverio.hutao.android.ui.fragment.SearchProduceFragment;
import com.pelverio.hutao.android.ui.fragment.SearchUserFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends AppCompatActivity implements
		TextView.OnEditorActionListener {

	private EditText searchEdit;
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private FragmentTabAdapter pagerAdapter;
	/**
	 * The titles are in the same order as the fragments added below: product, notes, user.
	 */
	String[] tabTitles = new String[] { "商品", "笔记", "用户" };

	private void sendSearchBroadcast(String key) {
		Intent i = new Intent();
		i.setAction("com.hengtong.hutao.action.search.all");
		i.putExtra("key", key);
		sendBroadcast(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_all);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setOnEditorActionListener(this);

		findViewById(R.id.public_top_bar_cancel_relative_cancel).setOnClickListener(
				new SearchAllBackListener(this));
		findViewById(R.id.public_activity_goback).setOnClickListener(
				new SearchAllBackListenerAlt(this));
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		tabLayout = (TabLayout) findViewById(R.id.id_tab_layout);

		List<Fragment> fragments = new ArrayList<Fragment>();
		SearchProduceFragment spFragment = new SearchProduceFragment();
		SearchNotesFragment snFragment = new SearchNotesFragment();
		SearchUserFragment suFragment = new SearchUserFragment();
		fragments.add(spFragment);
		fragments.add(snFragment);
		fragments.add(suFragment);

		pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
				fragments, tabTitles);

		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 on three pages keeps both hidden pages alive, so none is destroyed when the
		// user switches tabs.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setCurrentItem(0);

		// 将TabLayout与ViewPager绑定在一起
		tabLayout.setupWithViewPager(viewPager);

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// True is returned only when a non-blank search was sent; blank text and other actions
		// return false and fall through to default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String key = v.getText().toString();
			if (!StringUtils.isBlank(key)) {
				sendSearchBroadcast(key);
				return true;
			}
		}
		return false;
	}

}
