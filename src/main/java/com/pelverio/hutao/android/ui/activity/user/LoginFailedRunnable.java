/*
 * Runnable that HuanxinLoginCallback posts to the UI thread when the chat login fails; it only
 * shows a failure toast.
 */
package com.pelverio.hutao.android.ui.activity.user;

import com.base.platform.util.ToastUtils;

final class LoginFailedRunnable implements Runnable {
    final HuanxinLoginCallback callback;

    LoginFailedRunnable(HuanxinLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.show2("登录失败");
    }
}
