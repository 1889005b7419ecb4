/*
 * Customizes share content for the collection detail screen. Only when the platform is named
 * SinaWeibo does it replace the text with two string resources plus a collectlist path carrying
 * the activity's tagId. It also clears the URL in that case, and other platforms keep their
 * parameters unchanged.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;

public class CollectDetailShareCustomizer implements ShareContentCustomizeCallback {
    final CollectCategoryDetailActivity activity;

    public CollectDetailShareCustomizer(CollectCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if ("SinaWeibo".equals(platform.getName())) {
            paramsToShare.setText((activity.getResources().getString(R.string.share_collect_detail) + activity.getResources().getString(R.string.share_sina_flag) +
                    "/index.php?controller=community&action=collectlist&cat_id=" +
                    activity.tagId));
            // The link is already part of the text, so the separate URL field is set to null.
            paramsToShare.setUrl(null);
        }
    }
}
