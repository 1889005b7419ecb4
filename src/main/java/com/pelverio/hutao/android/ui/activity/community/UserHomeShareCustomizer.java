/*
 * Customizes share content for the user home page. For a platform named SinaWeibo, the text
 * becomes two string resources plus a userzoom path carrying the shown user's id, and the URL is
 * cleared. Any other platform keeps the parameters it was given.
 */
package com.pelverio.hutao.android.ui.activity.community;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;

public class UserHomeShareCustomizer implements ShareContentCustomizeCallback {
    final UserHomePageActivity activity;

    public UserHomeShareCustomizer(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if ("SinaWeibo".equals(platform.getName())) {
            paramsToShare.setText((activity.getResources().getString(R.string.share_user_home) + activity.getResources().getString(R.string.share_sina_flag) +
                    "/index.php?controller=community&action=userzoom&user_id=" +
                    activity.userInfo.getUser_id()));
            // The profile link is carried in the text, so the separate URL field is set to null.
            paramsToShare.setUrl(null);
        }
    }
}
