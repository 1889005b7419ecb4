/*
 * Starts system activities to get media: a camera capture written to a new temporary file, a
 * gallery image pick, or a content pick limited to images and videos. Each result reaches the
 * calling activity's onActivityResult under the given request code.
 */
package com.pelverio.hutao.utiils.format;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.base.platform.util2.Md5Utils;
import com.pelverio.hutao.android.application.HuTaoApplication;

import java.io.File;

public class ImagePicker {

    /**
     * 相机
     *
     * @param context
     * @param REQUEST_CODE
     * @return 拍照后，返回的临时文件
     */
    public static String openCamera(Context context, int REQUEST_CODE) {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        // The name is the MD5 of the current time in milliseconds followed by "camera.png", placed
        // in the application cache directory.
        String sdTempFile = HuTaoApplication.cacheDir + File.separator + Md5Utils.md5(String.valueOf(System.currentTimeMillis())) + "camera.png";//创建临时文件
        // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning it
        // in the result intent.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(sdTempFile)));
        ((Activity) context).startActivityForResult(intentFromCapture, REQUEST_CODE);
        // The path is returned before any capture happens, so the caller must keep it to read the
        // photo when the result arrives.
        return sdTempFile;
    }

    /**
     * 手机相册
     *
     * @param activity
     * @param REQUEST_CODE
     */
    public static void pickImage(Activity activity, int REQUEST_CODE) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
    /**
     * 手机相册
     *
     * @param activity
     * @param REQUEST_CODE
     */
    public static void pickVideoOrImage(Activity activity, int REQUEST_CODE) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
