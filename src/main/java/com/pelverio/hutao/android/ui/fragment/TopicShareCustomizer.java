/*
 * Adjusts share content per platform for the topic introduce fragment. For the one platform whose
 * name matches the checked string it builds the text from the topic title, a share phrase and a
 * topic-detail path ending in the topic id, and clears the URL. Other platforms keep their default
 * parameters.
 */
package com.pelverio.hutao.android.ui.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;

public class TopicShareCustomizer implements ShareContentCustomizeCallback {

    final TopicIntroduceFragment fragment;

    public TopicShareCustomizer(TopicIntroduceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onShare(Platform platform, ShareParams sp) {
        if ("SinaWeibo".equals(platform.getName())) { // 判断当前分享平台为新浪微博
             // 设置分享文本
            sp.setText(fragment.notes.getTitle() + fragment.getResources().getString(R.string.share_topic_content) + "/index.php?controller=community&action=topicdetail&topic_id="
                    + fragment.notes.getId());
            sp.setUrl(null);
        }
    }
}
