/*
 * Saves captured image bytes off the UI thread and opens the photo editor on success. onPreExecute
 * shows the activity's progressDialog, creating it the first time. doInBackground passes the bytes
 * to savePhoto. onPostExecute dismisses the dialog and, for a non-empty path, shows a toast and
 * calls ActivityNavigator.openPhotoEdit.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.IOException;

class PhotoSaveTask extends AsyncTask<Void, Void, String> {
    private byte[] imageData;
    final PhotoActivity activity;

    PhotoSaveTask(PhotoActivity photoActivity, byte[] data) {
        this.activity = photoActivity;
        this.imageData = data;
    }

    protected String processImage(Void... params) {
        String str = null;
        try {
            return this.activity.savePhoto(this.imageData);
        } catch (IOException e) {
            e.printStackTrace();
            return str;
        }
    }

    protected void handleResult(String str) {
        // handleResult is reached from onPostExecute, which runs on the UI thread, where
        // dismissing the dialog and starting an activity are allowed.
        super.onPostExecute(str);
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.show2("拍照成功");
            ActivityNavigator.openPhotoEdit(this.activity, str);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return processImage(params);
    }

    @Override
    protected void onPostExecute(String str) {
        handleResult(str);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created lazily and stored on the activity, so repeated captures reuse one
        // instance.
        if (this.activity.progressDialog == null) {
            this.activity.progressDialog = new ProgressDialog(this.activity);
            this.activity.progressDialog.setMessage("图片处理中...");
        }
        this.activity.progressDialog.show();
    }
}
