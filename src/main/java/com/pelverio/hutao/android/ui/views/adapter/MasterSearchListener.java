/*
 * Callback implemented by the screen that owns MasterSearchAdapter, used to act on follow and
 * unfollow taps from its rows.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.MasterSearchModel.DataEntity;

public interface MasterSearchListener {

	/**
	 * 关注了游玩师
	 */
	public void onFollow(DataEntity entity);

	/**
	 * 取消关注游玩师
	 */
	public void onUnfollow(DataEntity entity);

}
