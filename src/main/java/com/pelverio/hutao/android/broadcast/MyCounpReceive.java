package com.pelverio.hutao.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.android.ui.views.widget.NavigationButton;

/**
 * 领取优惠券后收到 "com.pelverio.hutao" 广播, 显示优惠券角标
 */
public class MyCounpReceive extends BroadcastReceiver {

	private NavigationButton navButton;
	private TextView countView;

	public MyCounpReceive(NavigationButton navButton) {
		this.navButton = navButton;
	}

	public MyCounpReceive(TextView countView) {
		this.countView = countView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (navButton != null) {
			navButton.setUnReadMessageNumber(1);
		}
		if (countView != null) {
			countView.setVisibility(View.VISIBLE);
		}
	}
}
