/*
 * Shows the 登录失败 toast. LoginResultCallback posts it to the UI thread when its login call reports
 * an error.
 */
package com.pelverio.hutao.android.ui.activity.account;

import com.base.platform.util.ToastUtils;

class LoginFailToastRunnable implements Runnable {
	final LoginResultCallback callback;

	LoginFailToastRunnable(LoginResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		ToastUtils.show2("登录失败");
	}
}
