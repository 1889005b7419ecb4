/*
 * Runnable that HuanxinConnectCallback posts to the UI thread when the chat login fails; it only
 * shows a failure toast.
 */
package com.pelverio.hutao.android.ui.activity.user;

import com.base.platform.util.ToastUtils;

final class HuanxinFailedRunnable implements Runnable {
    final HuanxinConnectCallback callback;

    HuanxinFailedRunnable(HuanxinConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.show2("登录失败");
    }
}
