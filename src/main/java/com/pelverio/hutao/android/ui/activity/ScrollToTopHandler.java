package com.pelverio.hutao.android.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

class ScrollToTopHandler extends Handler {
	final BaseHutaoActivity activity;
	ScrollView scrollView;

	public ScrollToTopHandler(BaseHutaoActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		scrollView.scrollTo(0, 0);
	}
}
