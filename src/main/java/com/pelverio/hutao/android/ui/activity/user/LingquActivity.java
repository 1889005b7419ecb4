/*
 * Shows the lingqu layout. Each time initView runs, it also sends a broadcast with action
 * com.pelverio.hutao so that receivers registered for that action can react.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.content.Intent;
import android.widget.Button;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class LingquActivity extends BaseHutaoActivity implements
		DataCallback {
	@Override
	public void onSuccess(Serializable paramSerializable, int paramInt,
			boolean paramBoolean, Object paramObject) {
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_lingqu);
		// The broadcast is implicit and carries no extras, so the action string alone identifies
		// it.
		Intent intent = new Intent("com.pelverio.hutao");
		Logger.logError("AccountCouponActivity.onData,广播发送了");
		sendBroadcast(intent);
	}

	@Override
	protected void initData() {
		// findViewById finds this button only because initView has already set the layout; calling
		// this before initView would give null.
		Button finishLingquButton = (Button) this.findViewById(R.id.finish);
		finishLingquButton.setOnClickListener(new LingquFinishListener(this));
	}

}
