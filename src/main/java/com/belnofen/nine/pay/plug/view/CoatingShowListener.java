package com.belnofen.nine.pay.plug.view;

import android.view.View;
import android.view.animation.Animation;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 覆盖层展开后：显示覆盖层，当前行不再响应删除
 */
class CoatingShowListener implements Animation.AnimationListener {
	final SlideCutListView listView;

	CoatingShowListener(SlideCutListView listView) {
		this.listView = listView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		SlideCutListView.canAnimate = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		View coating = SlideCutListView.currentView.findViewById(ResourceUtil.getViewId(listView.context, "tv_coating"));
		coating.setVisibility(View.VISIBLE);
		SlideCutListView.currentView.setOnClickListener(null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
