/*
 * Reports the outcome of the Weibo share that ShareClickListener starts as a toast through
 * ToastUtils.show2, with one message each for cancel, completion and error; the platform, action
 * code, result map and throwable are not read.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.ToastUtils;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {

    final ShareClickListener clickListener;

    ShareActionListener(ShareClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.show2("通知好友取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.show2("已经成功告诉你的好友");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.show2("通知好友失败");
    }
}
