/*
 * Handles the reply to an unfollow request made from a notes list item. The server message is
 * always toasted. On success the entity is marked unfollowed, the adapter row at position is
 * redrawn, and the fragment broadcasts the new follow state. Request start, finish and failure are
 * ignored.
 */
package com.pelverio.hutao.android.ui.fragment;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.NotesNotesModel;

import java.io.Serializable;

/**
 * 取消关注回调
 */
class UnfollowCallback implements DataCallback {

	final NotesNotesModel.NotesCategoryEntity entity;
	final UserNotesClickListener owner;
	final int position;

	UnfollowCallback(UserNotesClickListener itemOwner, NotesNotesModel.NotesCategoryEntity entity, int position) {
		this.owner = itemOwner;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onRequestStart() {
	}

	@Override
	public void onSuccess(Serializable data, int type, boolean isLoadMore, Object tag) {
		BaseModel rsp = (BaseModel) data;
		ToastUtils.show2(rsp.getMsg());
		if (rsp.isResult()) {
			// 已取消关注
			entity.setIs_follow(0);
			owner.fragment.adapter.notifyItemChanged(position);
			// 通知其他关注页面
			owner.fragment.sendFollowStatus(entity);
		}
	}

	@Override
	public void onFailure(Exception e) {
	}

	@Override
	public void onFinish() {
	}
}
