/*
 * Horizontally scrolling tab strip bound to a ViewPager. setViewPager registers the strip as the
 * pager's page-change listener, and populateTabs builds one equal-weight TabTitleView per adapter
 * page above a TabIndicatorView. Page events update lastPosition and lastPositionOffset, redraw
 * the indicator and are forwarded to an optional outside listener. setCurrentItem marks the
 * selected tab and posts a ScrollToTabRunnable to center it. Tab taps go through TabClickListener,
 * and sizes and colors come from styled attributes with resource defaults.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pelverio.hutao.R;

public class TabPageIndicator extends HorizontalScrollView implements
		PageIndicatorListener {
	/** Title text used when no title is provided by the adapter. */
	private static final CharSequence EMPTY_TITLE = "";

	private LinearLayout tabContainer;
	private TabIndicatorView indicatorView;
	ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;

	float tabPadding;
	float tabTextSize;
	float tabSpacing;
	float tabPaddingStart;
	float tabPaddingEnd;
	int tabBackground;
	int selectedColor;
	int unselectedColor;
	float indicatorHeight;
	float tabDividerWidth;

	TabReselectListener tabReselectListener;

	private int scrollState;
	private int selectedIndex;
	int lastPosition;
	float lastPositionOffset;
	int maxTabWidth;
	private LinearLayout outerLayout;
	Runnable scrollRunnable;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		Resources resources = getResources();
		float default_width = resources
				.getDimension(2131165294);
		int defaultSelectedColor = resources
				.getColor(2131492942);
		int defaultUnselectedColor = resources
				.getColor(2131492943);
		float tab_padding_default = resources
				.getDimension(2131165299);
		float tab_padding_start_default =resources
				.getDimension(2131165297);
		float indicator_height_default = resources
				.getDimension(2131165298);

		float tab_text_size_default = resources
				.getDimension(2131165295);
		float tab_spacing_default =resources
				.getDimension(2131165296);

		float tab_divider_width_default =resources
				.getDimension(2131165300);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TabPageIndicator);
		// Attributes are read by index within the TabPageIndicator styleable; each dimension and
		// color falls back to the resource default fetched above when it is unset.
		tabBackground = typedArray.getResourceId(0, 2130838222);
		this.selectedColor = typedArray.getColor(
				2,
				defaultSelectedColor);
		this.unselectedColor = typedArray.getColor(
				5,
				defaultUnselectedColor);
		this.tabPadding = typedArray.getDimension(
				1, tab_padding_default);
		this.tabTextSize = typedArray.getDimension(
				6,
				tab_text_size_default);
		this.tabSpacing = typedArray.getDimension(
				7,
				tab_spacing_default);
		this.tabPaddingStart = typedArray.getDimension(
				8,
				tab_padding_start_default);
		this.tabPaddingEnd = typedArray.getDimension(
				9,
				default_width);
		this.indicatorHeight = typedArray.getDimension(
				3,
				indicator_height_default);
		this.tabDividerWidth = typedArray.getDimension(
				4,
				tab_divider_width_default);

		setHorizontalScrollBarEnabled(false);

		// A vertical LinearLayout holds the tab row (height 0, weight 1, so it takes whatever the
		// indicator leaves) above the indicator view at a fixed indicatorHeight.
		outerLayout = new LinearLayout(context);
		outerLayout.setOrientation(LinearLayout.VERTICAL);
		tabContainer = new LinearLayout(context);
		outerLayout.addView(
				this.tabContainer,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						0, 1.0f));
		this.indicatorView = new TabIndicatorView(this, context);
		outerLayout
				.addView(
						indicatorView,
						new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								(int) indicatorHeight, 0.0f));
		addView(outerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		typedArray.recycle();
	}

	/**
	 * Java runs field initializers before the constructor body, so this listener already exists
	 * before any tab is added.
	 */
	private final View.OnClickListener tabClickListener = new TabClickListener(
			this);

	private void scrollToTab(int paramInt) {
		View localView = tabContainer.getChildAt(paramInt);
		// Any pending scroll is dropped so that only the latest target is applied.
		if (this.scrollRunnable != null)
			removeCallbacks(this.scrollRunnable);
		this.scrollRunnable = new ScrollToTabRunnable(this, localView);
		// The runnable is posted to the message queue rather than run inline; it reads getLeft and
		// getWidth when it runs.
		post(this.scrollRunnable);
	}

	private void addTab(int paramInt, CharSequence paramCharSequence) {
		TabTitleView tabTitleView = new TabTitleView(this,
				getContext());
		tabTitleView.index = paramInt;
		tabTitleView.setFocusable(true);
		tabTitleView.setOnClickListener(this.tabClickListener);
		tabTitleView.setText(paramCharSequence);
		// Width 0 with weight 1 gives every tab an equal share when the strip fills its viewport.
		this.tabContainer.addView(tabTitleView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
	}

	public void populateTabs() {
		this.tabContainer.removeAllViews();
		// viewPager must already be set, as setViewPager does before calling this.
		PagerAdapter pagerAdapter = this.viewPager.getAdapter();
		int k = pagerAdapter.getCount();
		for (int i = 0; i < k; i++) {
			CharSequence title = pagerAdapter.getPageTitle(i);
			if (title == null)
				title = EMPTY_TITLE;
			addTab(i, title);
		}
		// Clamps a stale selection, for example index 5 with 3 pages becomes 2.
		if (this.selectedIndex > k)
			this.selectedIndex = (k - 1);
		setCurrentItem(this.selectedIndex);
		requestLayout();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A scroll removed on detach is posted again when the view is reattached.
		if (this.scrollRunnable != null)
			post(this.scrollRunnable);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.scrollRunnable != null)
			removeCallbacks(this.scrollRunnable);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		// An EXACTLY width spec turns on fill-viewport, so the weighted tabs stretch across the
		// strip.
		boolean isFillViewport = specMode == MeasureSpec.EXACTLY;
		setFillViewport(isFillViewport);
		int childCount = this.tabContainer.getChildCount();
		// For maxTabWidth, a width of 1080 gives 270 with 4 tabs and 540 with 2 tabs; one tab or
		// an UNSPECIFIED width gives -1.
		if ((childCount > 1)
				&& ((specMode == MeasureSpec.EXACTLY) || (specMode == MeasureSpec.AT_MOST))) {
			if (childCount > 2) {
				this.maxTabWidth = (MeasureSpec
						.getSize(widthMeasureSpec) / childCount);
				Log.i("mMaxTabWidth", "" + maxTabWidth);
			} else {
				this.maxTabWidth = (MeasureSpec
						.getSize(widthMeasureSpec) / 2);
			}
		} else
			this.maxTabWidth = -1;

		int oldWidth = getMeasuredWidth();
		Log.i("oldWidth", "" + oldWidth);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int newWidth = getMeasuredWidth();
		Log.i("newWidth", "" + newWidth);
		// When the strip's width changes, the current tab is selected again so that it is
		// re-centered for the new width.
		if ((isFillViewport) && (oldWidth != newWidth))
			setCurrentItem(this.selectedIndex);
	}

	/** ViewPager.OnPageChangeListener implementation */

	public void onPageScrollStateChanged(int paramInt) {
		this.scrollState = paramInt;
		// The indicator occupies the pager's listener slot, so outside code gets page events
		// through pageChangeListener.
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageScrollStateChanged(paramInt);
	}

	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
		this.lastPosition = paramInt1;
		this.lastPositionOffset = paramFloat;
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageScrolled(paramInt1, paramFloat,
					paramInt2);
		// Redraws the indicator for the new position and offset.
		this.indicatorView.invalidate();
	}

	public void onPageSelected(int paramInt) {
		// 0 is ViewPager.SCROLL_STATE_IDLE; when idle, the indicator jumps straight to the new
		// page with zero offset.
		if (this.scrollState == 0) {
			this.lastPosition = paramInt;
			this.lastPositionOffset = 0.0F;
		}
		setCurrentItem(paramInt);
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageSelected(paramInt);
	}

	public void setCurrentItem(int paramInt) {
		// Does nothing until setViewPager has been called.
		if (this.viewPager != null) {
			this.selectedIndex = paramInt;
			// This also moves the pager, so the method serves both as a public setter and as the
			// follow-up step in onPageSelected.
			this.viewPager.setCurrentItem(paramInt);
			int k = this.tabContainer.getChildCount();
			for (int i = 0; i < k; i++) {
				View localView = this.tabContainer.getChildAt(i);
				boolean bool = i == paramInt;
				localView.setSelected(bool);
				// Only the selected tab triggers a scroll.
				if (bool)
					scrollToTab(paramInt);
			}
		}
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener paramOnPageChangeListener) {
		this.pageChangeListener = paramOnPageChangeListener;
	}

	public void setOnTabReselectedListener(
			TabReselectListener paramTabReselectListener) {
		this.tabReselectListener = paramTabReselectListener;
	}

	public void setViewPager(ViewPager viewPager) {
		// Binding the same pager again returns early without rebuilding the tabs.
		if (this.viewPager == viewPager)
			return;

		if (this.viewPager != null)
			this.viewPager.setOnPageChangeListener(null);

		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}

		this.viewPager = viewPager;
		// This replaces the pager's previous page-change listener; other code should register
		// through setOnPageChangeListener to keep receiving events.
		viewPager.setOnPageChangeListener(this);
		populateTabs();
	}
}
