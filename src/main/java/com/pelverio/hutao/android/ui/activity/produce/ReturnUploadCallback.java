/*
 * Handles the result of one refund-picture upload for ProduceReturnmpneyPictureActivity. On
 * success it appends the returned URL to activity.uploadedUrls; on failure it drops the last entry
 * of activity.selectedPaths, so that path passes the duplicate check again.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.model.UpLoadFileModel;

import java.io.Serializable;

class ReturnUploadCallback implements DataCallback {

	@Override
	public void onRequestStart() {
	}
	final ProduceReturnmpneyPictureActivity activity;
	ReturnUploadCallback(ProduceReturnmpneyPictureActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Serializable model, int reponseCode,
			boolean isFromCache, Object dataPaser) {
		// The cast is unchecked, so this callback only fits uploads whose result is an
		// UpLoadFileModel.
		UpLoadFileModel baseModel =  (UpLoadFileModel) model;
		Logger.logError(baseModel.toString());
		activity.uploadedUrls.add(baseModel.getUrl());

	}

	@Override
	public void onFailure(Exception excepiton) {
		// Treats the newest path as the one that failed. If selectedPaths is empty, size()-1 is -1
		// and remove throws.
		activity.selectedPaths.remove(activity.selectedPaths.size()-1);
		Logger.logError(excepiton.getMessage());
	}

	@Override
	public void onFinish() {
	}

}
