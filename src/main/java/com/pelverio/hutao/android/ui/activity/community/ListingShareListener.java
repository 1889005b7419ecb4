package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.api.ForumApi;

import java.util.HashMap;

public class ListingShareListener implements PlatformActionListener {
    final ListingDetailActivity activity;

    public ListingShareListener(ListingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        ToastUtils.show2("分享取消");
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        ToastUtils.show2("分享成功");
        // Runs only for a completed share, so cancelled or failed shares are never recorded;
        // notesId is read from the activity at this moment.
        ForumApi.getInstance().recordTopicShare(activity, activity.notesId);
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        ToastUtils.show2("分享失败");
    }
}
