/*
 * Shows a three-page image guide in a ViewPager, with a start button visible only on the last
 * page. initView builds the page list and adapter, then fills the list with one full-size
 * ImageView per guide drawable before attaching the adapter. Page changes go through selectPage,
 * which records currentPage and updates the button. They come either from swipes via
 * onPageSelected or from tagged views via onClick.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ViewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 显示使用引导页面
 *使用ViewPager实现分页
 *
 */
public class AccountAboutHutaoViewOrderActivity extends BaseHutaoActivity implements OnPageChangeListener, OnClickListener {

	public Button startButton;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private ArrayList<View> pageViews;
	private int currentPage;

	/**
	 * Its length sets the page count and the bounds checked in goToPage, selectPage and
	 * updateStartButton; with three ids the last index is 2.
	 */
	private static final int[] guideImageIds = { R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03 };
	@Override
	protected void initView() {
		setContentView(R.layout.activity_start_guide);
		startButton = findView(R.id.start_button);
		startButton.setOnClickListener(new ViewOrderClickListener(this));
		initViews();
		populatePages();
	}

	public void initViews(){
		pageViews = new ArrayList<View>();
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		// The adapter holds the same list that populatePages fills afterwards, so the pages exist
		// before setAdapter is called.
		pagerAdapter = new ViewPagerAdapter(pageViews);
	}

	public void populatePages(){
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		ImageView iv = null;
		for (int i = 0; i < guideImageIds.length; i++) {
			iv = new ImageView(this);
			iv.setLayoutParams(params);
			iv.setScaleType(ScaleType.FIT_XY);
			iv.setImageResource(guideImageIds[i]);
			pageViews.add(iv);
		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

	}

	private void goToPage(int page){
		if(page >= 0 && page < guideImageIds.length){
			viewPager.setCurrentItem(page);
		}
	}

	private void selectPage(int page){
		// Out-of-range pages and a repeat of the current page are ignored; because currentPage
		// starts at 0, selecting page 0 first leaves the button as the layout set it.
		if(page>=0 && page<=guideImageIds.length-1 &&  currentPage != page){
			currentPage = page;
			updateStartButton(currentPage);
		}
	}

	/**
	 *
	 * 设置开始按钮只在最后一个Tab的才显示
	 *
	 */
	public void updateStartButton(int position){
		if (position == guideImageIds.length - 1) {
			startButton.setVisibility(View.VISIBLE);
		}else {
			startButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// The clicked view's tag must hold an Integer page index; goToPage moves the pager and
		// selectPage updates the button.
		int index = (Integer)view.getTag();
		goToPage(index);
		selectPage(index);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectPage(position);
	}
}
