/*
 * Shows the about screen and records analytics through the EventRecorder singleton. The recorder
 * is initialised with this activity before any event is sent. An event is recorded once in
 * initView and again by onClick, and onClick1 ends it. Every recorder call is wrapped, so an
 * exception is only logged and never escapes to the UI.
 */
package com.pelverio.hutao.android.ui.activity.cehua;

import android.view.View;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.utiils.android.platform.analytics.event.EventRecorder;

import java.io.Serializable;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseHutaoActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	public void onSuccess(Serializable response, int requestType,
			boolean isCache, Object extraParams) {
		
	}

	@Override
	protected void initView() {
		EventRecorder.getInstance().init(this);
		setContentView(R.layout.about_us);
		
		try {
			EventRecorder.getInstance().onEvent("nihao");
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
		
	}
	
	public void onClick(View v) {
		try {
			EventRecorder.getInstance().onEvent("nihao");
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}
	
	public void onClick1(View v) {
		try {
			EventRecorder.getInstance().onEventEnd("nihao");
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

}
