package com.belnofen.nine.pay.plug.view;

import android.view.View;
import android.view.animation.Animation;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 覆盖层收起后：隐藏覆盖层，点击当前行即删除该行
 */
class CoatingHideListener implements Animation.AnimationListener {
	final SlideCutListView listView;

	CoatingHideListener(SlideCutListView listView) {
		this.listView = listView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// 动画进行中不再开始新的动画，ACTION_UP时恢复
		SlideCutListView.canAnimate = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		View coating = SlideCutListView.currentView.findViewById(ResourceUtil.getViewId(listView.context, "tv_coating"));
		coating.setVisibility(View.GONE);
		SlideCutListView.currentView.setOnClickListener(new RemoveClickListener(this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
