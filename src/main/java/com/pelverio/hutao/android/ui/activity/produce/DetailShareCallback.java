/*
 * Changes the share content only when the platform's name is "SinaWeibo": the text becomes the
 * product name followed by a formatted share link, and the URL is cleared. Other platforms keep
 * their parameters unchanged.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserPrefs;

public class DetailShareCallback implements ShareContentCustomizeCallback {
	final ProduceDetailActivity activity;
	public DetailShareCallback(ProduceDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onShare(Platform platform, ShareParams paramsToShare) {
		if ("SinaWeibo".equals(platform.getName())) {
			// The share_url resource is formatted with the product id as the first argument and
			// the current user id as the second.
			paramsToShare.setText(activity.product.getName()+String.format(activity.getResources().getString(R.string.product_share_url), activity.product.getId(),UserPrefs.getInstance().getUid()));
			paramsToShare.setUrl(null);
		}
	}
}
