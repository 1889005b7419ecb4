/*
 * Each message, such as the blank ones RefreshTimerTask sends, runs one spring-back step for
 * PullToRefreshLayout on this Handler's Looper thread. The step derives a damping amount from the
 * drag. Unless the layout is finishing, it pins the drag at pullDownHeight or pullUpHeight in
 * state 2 or 4. It shrinks pullDistance before offsetY, clamps overshoot to zero, and cancels the
 * layout's scrollTimer once both drags are gone.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.os.Handler;
import android.os.Message;

class PullRefreshHandler extends Handler {
	/** 用于访问外部类的字段 */
	final PullToRefreshLayout layout;

	PullRefreshHandler(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	public void handleMessage(Message msg) {
		// Example: a measured height of 800 and a pullDistance of 400 give tan(pi/4) = 1, so
		// damping is 13; the step speeds up as the drag nears the full height.
		layout.damping = (float) (8+ 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight()
								* (layout.pullDistance + Math.abs(layout.offsetY))));
		if (!layout.finishing) {
			// 正在刷新时往下拉
			if (layout.state ==  2
					&& layout.pullDistance <=  layout.pullDownHeight) {
				// Pins the head at the refresh height and stops further ticks; the decrement below
				// still applies during this same message.
				layout.pullDistance =  layout.pullDownHeight;
				layout.scrollTimer.cancelTask();
				// 正在加载时往上拉
			} else if (layout.state ==  4
					&& -layout.offsetY <=  layout.pullUpHeight) {
				layout.offsetY = -layout.pullUpHeight;
				layout.scrollTimer.cancelTask();
			}
		}
		// The head drag is consumed first; offsetY, which is negative while pulled up, rises
		// toward zero only after pullDistance is no longer positive.
		if ( layout.pullDistance > 0)
			layout.pullDistance =  layout.pullDistance - layout.damping;
		else if (layout.offsetY < 0)
			layout.offsetY =  layout.offsetY + layout.damping;
		if ( layout.pullDistance < 0) {
			// 已完成回弹
			layout.pullDistance = 0;
			layout.headView.clearAnimation();
			// 隐藏下拉刷新的布局
			if (layout.state != 2 && layout.state != 4)
				layout.setState(0);
			layout.scrollTimer.cancelTask();
		
				layout.requestLayout();
		}

		if (layout.offsetY > 0) {
			// 已完成回弹
			layout.offsetY = 0;
			layout.footView.clearAnimation();
			// 隐藏下拉刷新的布局
			if (layout.state != 2 && layout.state != 4)
				layout.setState(0);
			layout.scrollTimer.cancelTask();
				layout.requestLayout();
		}
		
			layout.requestLayout();
		// 没有拖动或者回弹完成
		if (layout.pullDistance+ Math.abs(layout.offsetY) == 0)
			layout.scrollTimer.cancelTask();
	}
};
