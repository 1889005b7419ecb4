/*
 * Reports the outcome of a ShareSDK share started from NotesDetailActivity, with a toast for
 * cancel, success or error. A completed share also calls ForumApi.recordTopicShare.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.ForumApi;

import java.util.HashMap;

public class SharePlatformListener implements PlatformActionListener {
    final NotesDetailActivity activity;

    public SharePlatformListener(NotesDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show2(this.activity.getResources().getString(R.string.share_canceled));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The action code and the result map are ignored; every completion is treated the same.
        ToastUtils.show2(this.activity.getResources().getString(R.string.share_success));
        // The recorded id is activity.notesId, not notesEntity.getId(). Cancels and errors record
        // nothing.
        ForumApi.getInstance().recordTopicShare(this.activity, this.activity.notesId);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The throwable is neither logged nor shown; the user sees only the share_failed message.
        ToastUtils.show2(this.activity.getResources().getString(R.string.share_failed));
    }
}
