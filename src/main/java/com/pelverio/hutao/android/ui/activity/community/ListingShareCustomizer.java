/*
 * Customizes share text for a listing. When the platform is named SinaWeibo, the text becomes the
 * note content cut to 150 characters, then a string resource and a commdetail path carrying the
 * note's id. The URL is also cleared, and other platforms are left untouched.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;

public class ListingShareCustomizer implements ShareContentCustomizeCallback {
    final ListingDetailActivity activity;

    public ListingShareCustomizer(ListingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if ("SinaWeibo".equals(platform.getName())) {
            String content = activity.notes.getContent();
            // Content of 200 characters keeps only its first 150, while content of 150 or fewer is
            // used whole.
            content = (content.length() > 150) ? content.substring(0, 150)
                    : content;
            paramsToShare.setText(content
                    + activity.getResources().getString(R.string.share_sina_flag)
                    + "/index.php?controller=community&action=commdetail&topic_id="
                    + activity.notes.getId());
            paramsToShare.setUrl(null);
        }
    }
}
