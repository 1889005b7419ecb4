/*
 * ListView whose rows have a "tv_coating" child that a horizontal swipe hides or shows with a 250
 * ms horizontal scale animation. dispatchTouchEvent picks the target row on press and marks a
 * slide on move, by speed or by distance. onInterceptTouchEvent then resets the slide flag from
 * the coating's visibility, and onTouchEvent runs the animation while the flag holds. The target
 * row, slide flag and animation flag are static, so every instance shares them. setRemoveListener
 * must be called before any scroll finishes.
 */
package com.belnofen.nine.pay.plug.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.Scroller;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 自定义仿Ios SlideListView
 */
public class SlideCutListView extends ListView {

	Context context;
	RemoveListener removeListener;
	/**
	 * 是否允许左右滑动标志位
	 */
	public static boolean isSlide = false;
	/**
	 * 判断是否满足动画执行条件
	 */
	public static boolean canAnimate = true;

	/** 隐藏动画 */
	private static Animation hideAnimation;

	/** 显示动画 */
	private static Animation showAnimation;

	/** 上次点击的Item View，用于判断点击Item是否改变 */
	public static View touchedView;

	/** 所点击项在ListView中的位置标识 */
	int position;

	/** 点击对象在ListView中的选择项位置 */
	private int touchedPosition;

	/** 当前操作的Item View */
	public static View currentView;

	/** 滑动辅助类 */
	private Scroller scroller;

	/** 速率追踪器 */
	private VelocityTracker velocityTracker;

	/** ***************************变量声明区 *******************************/

	/** 滑动辅助变量 */
	private int downX;
	private int downY;
	private int touchSlop;

	/** 动画可用标识 */
	boolean animationEnabled = true;

	public SlideCutListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public SlideCutListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		// 判断是否是滑动事件
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		this.context = context;
	}

	/**
	 * 回收速度追踪器
	 */
	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * 跟踪速度
	 * 
	 * @param event
	 */
	private void trackVelocity(MotionEvent event) {
		if (null == velocityTracker) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	/**
	 * 获取当前手指滑动的速度
	 * 
	 * @return
	 */
	private int getScrollVelocity() {
		// 计算当前的速度
		velocityTracker.computeCurrentVelocity(1000);

		// The result is in pixels per second because of the 1000 ms unit. trackVelocity must have
		// run during this gesture, or the tracker is null.
		return (int) velocityTracker.getXVelocity();
	}

	/** 对外设置删除监听接口 */
	public void setRemoveListener(RemoveListener removeListener) {
		this.removeListener = removeListener;
	}

	/**
	 * scroller滑动
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			postInvalidate();

			// 滑动完成后,滚动到原点
			if (scroller.isFinished()) {
				// A missing remove listener is reported here as an exception, so setRemoveListener
				// has to be called before any scroller movement completes.
				if (removeListener != null) {
					currentView.scrollTo(0, 0);
				} else {
					throw new NullPointerException(
							"RemoveListener is null, we should called setRemoveListener()");
				}
			}
		}
	}

	/**
	 * 事件拦截
	 * 
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			Log.e("SlideCutListView", "dispatchTouchEvent ACTION_DOWN isSlide = " + isSlide);

			// 跟踪速度
			trackVelocity(ev);

			// 确定按下位置的item
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			position = pointToPosition(downX, downY);

			// 如果没有效的
			if (position == INVALID_POSITION) {
				return super.dispatchTouchEvent(ev);
			}

			// 初次执行，touchedView为空
			if (null == touchedView) {
				// getChildAt takes an index among the visible children, so the adapter position is
				// offset by the first visible one. For example, position 12 with first visible 10
				// gives child 2.
				currentView = getChildAt(position - getFirstVisiblePosition());
				touchedView = currentView;
				touchedPosition = position;
			} else {
				boolean hideState = (touchedView
						.findViewById(ResourceUtil.getViewId(context, "tv_coating"))
						.getVisibility() == View.GONE);
				// While the previous row's coating is hidden, any press keeps targeting that row
				// and its position. The open row is handled first, before another row can be
				// picked.
				if (hideState) {
					currentView = touchedView;
					position = touchedPosition;
				} else {
					currentView = getChildAt(position - getFirstVisiblePosition());
					touchedView = currentView;
					touchedPosition = position;
				}
			}

			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// 亦可以使用此方式进行快速滑动
			int velocity = getScrollVelocity();
			// A horizontal speed above 600 px/s marks a slide at once, without the distance test
			// below.
			if (Math.abs(velocity) > 600) {
				isSlide = true;
				break;
			}
			float diffX = ev.getX() - downX;
			float diffY = ev.getY() - downY;
			// Otherwise the finger must pass the touch slop horizontally while staying within it
			// vertically.
			if (Math.abs(diffX) > touchSlop && Math.abs(diffY) < touchSlop) {
				isSlide = true;
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			recycleVelocityTracker();
			canAnimate = true;
			break;
		}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// This runs after dispatchTouchEvent's move handling and overrides its flag. A visible
			// coating clears the slide and a hidden one sets it. currentView must already have
			// been chosen by a valid press.
			boolean hideState = (currentView.findViewById(ResourceUtil.getViewId(context, "tv_coating"))
					.getVisibility() == View.VISIBLE);
			if (hideState) {
				isSlide = false;
			} else {
				isSlide = true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true consumes every event of the slide, so the list does not scroll while a
		// row is being swiped.
		if (isSlide && position != INVALID_POSITION) {

			trackVelocity(ev);
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE: {
				Log.e("SlideCutListView", "onTouchEvent ACTION_MOVE isSlide = " + isSlide);
				if (canAnimate) {
					// The coating is looked up by resource id each time. A visible one shrinks
					// horizontally to nothing, and a gone one grows back to full width.
					boolean hideState = (currentView
							.findViewById(ResourceUtil.getViewId(context, "tv_coating"))
							.getVisibility() == View.VISIBLE);
					// 判定标识为覆盖标识
					if (hideState && animationEnabled) {
						// 隐藏覆盖层
						hideAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f);
						hideAnimation.setDuration(250);
						hideAnimation
								.setAnimationListener(new CoatingHideListener(this));
						currentView
								.findViewById(ResourceUtil.getViewId(context, "tv_coating"))
								.startAnimation(hideAnimation);
					} else if (currentView
							.findViewById(ResourceUtil.getViewId(context, "tv_coating"))
							.getVisibility() == View.GONE && animationEnabled) {
						// 显示覆盖层
						showAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
						showAnimation.setDuration(250);
						showAnimation
								.setAnimationListener(new CoatingShowListener(this));
						currentView
								.findViewById(ResourceUtil.getViewId(context, "tv_coating"))
								.startAnimation(showAnimation);
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
				// Ending the gesture clears the slide flag, so the next press starts as an
				// ordinary list touch.
				canAnimate = true;
				recycleVelocityTracker();
				isSlide = false;
				break;
			}

			return true;

		}
		return super.onTouchEvent(ev);
	}
}
