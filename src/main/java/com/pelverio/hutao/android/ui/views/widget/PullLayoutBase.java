package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shared drag logic of PullToRefreshLayout and PullToRefreshNewLayout. The only child of the
 * layout in XML is the content; the head and foot text views are added here.
 * States: 0 idle, 1 release to refresh, 2 refreshing, 3 release to load, 4 loading, 5 done.
 */
abstract class PullLayoutBase extends RelativeLayout {

	int state = 0;
	float pullDistance = 0;
	float offsetY = 0;
	float pullDownHeight = 200;
	float pullUpHeight = 200;
	float damping = 8;
	boolean finishing = false;
	TextView headView;
	TextView footView;
	View contentView;

	private float lastY;
	private float resistance = 2;
	private boolean canPullDown = true;
	private boolean canPullUp = true;
	private boolean noMoreItem = false;

	public PullLayoutBase(Context context) {
		super(context);
	}

	public PullLayoutBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	abstract void onRefreshStart();

	abstract void onLoadStart();

	abstract void startSpringBack();

	abstract void stopSpringBack();

	abstract void postFinish(boolean refresh);

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentView = getChildAt(0);
		headView = createTip();
		footView = createTip();
		addView(headView);
		addView(footView);
		setState(0);
	}

	private TextView createTip() {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		int pad = (int) (20 * getResources().getDisplayMetrics().density);
		tv.setPadding(0, pad, 0, pad);
		tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return tv;
	}

	public void setState(int to) {
		state = to;
		switch (state) {
		case 0:
			headView.setText("下拉刷新");
			footView.setText(noMoreItem ? "没有更多了" : "上拉加载更多");
			break;
		case 1:
			headView.setText("释放立即刷新");
			break;
		case 2:
			headView.setText("正在刷新...");
			break;
		case 3:
			footView.setText("释放立即加载");
			break;
		case 4:
			footView.setText("正在加载...");
			break;
		}
	}

	void resetView() {
		startSpringBack();
	}

	/** result 0 is success, anything else failure */
	public void refreshFinish(int result) {
		headView.setText(result == 0 ? "刷新成功" : "刷新失败");
		finish(true);
	}

	public void loadMoreFinish(int result) {
		footView.setText(result == 0 ? "加载成功" : "加载失败");
		finish(false);
	}

	private void finish(boolean refresh) {
		finishing = true;
		if (pullDistance > 0 || offsetY < 0) {
			postFinish(refresh);
		} else {
			setState(5);
			resetView();
		}
	}

	void setPullEnabled(boolean down, boolean up) {
		canPullDown = down;
		canPullUp = up;
	}

	public void setCanRefresh(boolean canRefresh) {
		canPullDown = canRefresh;
	}

	public void setNoMoreItem(boolean noMore) {
		noMoreItem = noMore;
		if (state == 0) {
			setState(0);
		}
	}

	private boolean contentAtTop() {
		if (contentView instanceof PullAvailability) {
			return ((PullAvailability) contentView).canPullDown();
		}
		return !contentView.canScrollVertically(-1);
	}

	private boolean contentAtBottom() {
		if (contentView instanceof PullAvailability) {
			return ((PullAvailability) contentView).canPullUp();
		}
		return !contentView.canScrollVertically(1);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (contentView == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			finishing = false;
			stopSpringBack();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = (ev.getY() - lastY) / resistance;
			lastY = ev.getY();
			if (pullDistance > 0 || (offsetY == 0 && dy > 0 && canPullDown && state != 4 && contentAtTop())) {
				pullDistance = Math.max(0, Math.min(pullDistance + dy, getMeasuredHeight()));
				if (state != 2) {
					setState(pullDistance >= pullDownHeight ? 1 : 0);
				}
			} else if (offsetY < 0 || (dy < 0 && canPullUp && !noMoreItem && state != 2 && contentAtBottom())) {
				offsetY = Math.min(0, Math.max(offsetY + dy, -getMeasuredHeight()));
				if (state != 4) {
					setState(-offsetY >= pullUpHeight ? 3 : 0);
				}
			} else {
				break;
			}
			resistance = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight()
					* (pullDistance + Math.abs(offsetY))));
			requestLayout();
			if (pullDistance + Math.abs(offsetY) > 8) {
				// 拖动中, 不让内容响应点击
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == 1) {
				setState(2);
				onRefreshStart();
			} else if (state == 3) {
				setState(4);
				onLoadStart();
			}
			startSpringBack();
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (contentView == null) {
			super.onLayout(changed, l, t, r, b);
			return;
		}
		pullDownHeight = headView.getMeasuredHeight();
		pullUpHeight = footView.getMeasuredHeight();
		int top = (int) (pullDistance + offsetY);
		int width = r - l;
		headView.layout(0, top - headView.getMeasuredHeight(), width, top);
		// the content and any view added beside it later (such as an empty view) share its place
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headView && child != footView) {
				child.layout(0, top, width, top + child.getMeasuredHeight());
			}
		}
		int bottom = top + contentView.getMeasuredHeight();
		footView.layout(0, bottom, width, bottom + footView.getMeasuredHeight());
	}
}
