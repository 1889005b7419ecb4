/*
 * One step of the spring-back for PullToRefreshNewLayout, run on the UI thread each time
 * NewLayoutTimerTask posts it. It derives a damping step from the current drag. While the layout
 * is not finishing, it holds the drag at the pull-down or pull-up height in state 2 or 4.
 * Otherwise it shrinks the head drag (pullDistance) first and the foot drag (offsetY) only after
 * the head reaches zero. It stops the shared scrollTimer once both are zero, and each step
 * requests a new layout so the new offsets are drawn.
 */
package com.pelverio.hutao.android.ui.views.widget;

class NewLayoutScrollRunnable implements Runnable {
	/** 用于访问外部类的字段 */
	final PullToRefreshNewLayout layout;

	NewLayoutScrollRunnable(PullToRefreshNewLayout layout) {
		this.layout = layout;
	}

	public void run() {
		// The step grows with the drag: with a measured height of 1000 and a total drag of 500,
		// the tangent argument is pi/4, giving 8 + 5 * 1 = 13; with no drag it is 8.
		layout.damping = (float) (8+ 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight()
								* (layout.pullDistance + Math.abs(layout.offsetY))));
		if (!layout.finishing) {
			// 正在刷新时往下拉
			if (layout.state ==  2) {
				// Holds the head at pullDownHeight and stops later ticks; cancelTask does not end
				// this run, so the steps below still execute now.
				if(layout.pullDistance <=  layout.pullDownHeight) {
					layout.pullDistance =  layout.pullDownHeight;
					layout.scrollTimer.cancelTask();
				}

			} else if (layout.state ==  4)
			// 正在加载时往上拉
			if(-layout.offsetY <=  layout.pullUpHeight) {
				layout.offsetY = -layout.pullUpHeight;
				layout.scrollTimer.cancelTask();
			}
		}
		// Only one side moves per tick: offsetY is changed only once pullDistance is no longer
		// above zero.
		if ( layout.pullDistance > 0)
			layout.pullDistance =  layout.pullDistance - layout.damping;
		else if (layout.offsetY < 0)
			layout.offsetY =  layout.offsetY + layout.damping;
		// Overshoot past zero is clamped, for example 4 - 8 = -4 becomes 0; the state returns to 0
		// unless it is 2 or 4, and ticking stops.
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
