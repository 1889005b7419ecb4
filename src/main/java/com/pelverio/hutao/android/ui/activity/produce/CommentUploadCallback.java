/*
 * Handles the result of one picture upload for ProduceCommentsPictureActivity. On success it
 * appends the returned URL to activity.imageUrls, and on failure it drops the last entry of
 * activity.picPaths.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.model.UpLoadFileModel;

import java.io.Serializable;

class CommentUploadCallback implements DataCallback {

	@Override
	public void onRequestStart() {

	}
	final ProduceCommentsPictureActivity activity;
	CommentUploadCallback(ProduceCommentsPictureActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Serializable model, int reponseCode,
			boolean isFromCache, Object dataPaser) {
		// The cast is unchecked, so this callback only fits requests whose result is an
		// UpLoadFileModel.
		UpLoadFileModel baseModel =  (UpLoadFileModel) model;
		Logger.logError(baseModel.toString());
		Logger.logError(baseModel.getUrl());
		activity.imageUrls.add(baseModel.getUrl());
	}

	@Override
	public void onFailure(Exception excepiton) {
		// Treats the newest path as the one that failed. If picPaths is empty, size()-1 is -1 and
		// remove throws.
		activity.picPaths.remove(activity.picPaths.size()-1);
		Logger.logError(excepiton.getMessage());
	}

	@Override
	public void onFinish() {

	}

}
