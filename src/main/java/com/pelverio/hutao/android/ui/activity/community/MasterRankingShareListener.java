package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.ToastUtils;

import java.util.HashMap;

class MasterRankingShareListener implements PlatformActionListener {
    final MasterRankingActivity activity;

    MasterRankingShareListener(MasterRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Resources are read through the activity on every callback, so the text follows the
        // activity's current configuration.
        ToastUtils.show2(activity.getResources().getString(2131100355));
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.show2(activity.getResources().getString(2131100358));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.show2(activity.getResources().getString(2131100356));
    }
}
