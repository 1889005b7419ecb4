/*
 * Adjusts ShareSDK share parameters for a note in NotesDetailActivity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;

public class ShareContentCallback implements ShareContentCustomizeCallback {
    final NotesDetailActivity activity;

    public ShareContentCallback(NotesDetailActivity topicDetailActivity) {
        this.activity = topicDetailActivity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        // Only Sina Weibo is changed. Its text becomes the note content, the app-open URL string
        // resource, a note-detail path and the note id, and the separate URL is cleared; other
        // platforms keep their parameters.
        if ("SinaWeibo".equals(platform.getName())) {
            shareParams.setText(this.activity.notesEntity.getContent() + activity.getResources().getString(R.string.browser_share_open_app_url) + "/index.php?controller=community&action=notedetail&topic_id=" + this.activity.notesEntity.getId());
            shareParams.setUrl(null);
        }
    }
}
