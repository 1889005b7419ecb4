/*
 * Reports how a topic share ended with a toast for error, success or cancel. After a successful
 * share it records the share with the forum API for the topic's id, passing the fragment along.
 * The record step is skipped when the fragment has no topic loaded.
 */
package com.pelverio.hutao.android.ui.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.api.ForumApi;

import java.util.HashMap;

public class TopicShareListener implements PlatformActionListener {

    final TopicIntroduceFragment fragment;

    public TopicShareListener(TopicIntroduceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToastUtils.show2("分享失败");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ToastUtils.show2("分享成功");
        if (fragment.notes != null) {
            ForumApi.getInstance().recordTopicShare(fragment, fragment.notes.getId());
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show2("分享取消");
    }

}
