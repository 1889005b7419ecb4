/*
 * Tells the user by toast how a ShareSDK share from the photo text screen ended: success when
 * complete, failure on error, cancelled on cancel, whatever the platform or action.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.ToastUtils;

import java.util.HashMap;

class FriendShareListenerTopicAlt implements PlatformActionListener {
    final PhotoTextActivity activity;

    FriendShareListenerTopicAlt(PhotoTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action,
            HashMap<String, Object> result) {
        ToastUtils.show2("已经成功告诉你的好友");
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        ToastUtils.show2("通知好友失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show2("通知好友取消");
    }
}
