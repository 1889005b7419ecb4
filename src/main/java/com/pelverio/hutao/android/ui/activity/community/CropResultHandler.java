/*
 * Handles messages whose what codes, 546 and 273, match those sent by FfmpegProgressListener,
 * showing a toast for each and starting an upload on 546.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.os.Handler;
import android.os.Message;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.UploadApi;

import java.io.File;

class CropResultHandler extends Handler {
    final PhotoActivity activity;

    CropResultHandler(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 546: crop succeeded, 273: crop failed
        switch (message.what) {
            case 546:
                ToastUtils.show2("裁剪成功，等待上传...");
                // Uploads a new File built from lastFile's absolute path to HttpConfig.upLoadFile
                // through UploadApi; VideoCropThread points lastFile at the crop output. Any other
                // code is ignored.
                UploadApi.getInstance().uploadFile(this.activity, new File(this.activity.lastFile.getAbsolutePath()), HttpConfig.upLoadFile);
                return;
            case 273:
                ToastUtils.show2("裁剪失败");
                return;
            default:
                return;
        }
    }
}
