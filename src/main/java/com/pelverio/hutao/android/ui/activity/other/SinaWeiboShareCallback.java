/*
 * Adjusts the share content per platform: for the platform named "SinaWeibo" it puts the share
 * text and the user's community page link into the text and clears the separate URL. Other
 * platforms keep the parameters set by RebateActivity.
 */
package com.pelverio.hutao.android.ui.activity.other;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserPrefs;

/**
 * 新浪分享回调
 */
public class SinaWeiboShareCallback implements ShareContentCustomizeCallback {
	final RebateActivity activity;


	public SinaWeiboShareCallback(RebateActivity rebateActivity) {
		this.activity = rebateActivity;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if ("SinaWeibo".equals(platform.getName())) {
			String text = activity.getResources().getString(R.string.share_text) + activity.getResources().getString(R.string.share_end_point)
					+ "/index.php?controller=community&action=userzoom&user_id=" + UserPrefs.getInstance().getUid();
			paramsToShare.setText(text);
			// After this, the link is carried only inside the text.
			paramsToShare.setUrl(null);
		}
	}

}
