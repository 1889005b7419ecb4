/*
 * Image helpers for a RenderScript blur, video thumbnails, saving JPEGs to the photo directory and
 * decoding Base64 image data. The methods are independent and share no state.
 */
package com.pelverio.hutao.utiils.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import com.pelverio.hutao.android.config.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类说明:图片工具类
 */
public class BitmapUtil {
    /**
     * @param context
     * @param sentBitmap
     * @param radius
     *            模糊程度
     * @return 利用RenderScript java 中做模糊
     */
    public static Bitmap blur(Context context, Bitmap sentBitmap, int radius) {

        // The blur writes into a mutable copy with the same config, so sentBitmap is left
        // unchanged and the caller gets a new bitmap.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);

        final RenderScript rs = RenderScript.create(context);
        final Allocation input = Allocation.createFromBitmap(rs, sentBitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 means four 8-bit channels per pixel, so the input bitmap needs a 4-byte format such
        // as ARGB_8888 to match. ScriptIntrinsicBlur accepts only a radius above 0 and up to 25.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);

        return bitmap;
    }

    /**
     * 根据视频文件获取第一帧图片
     *
     * @param videoPath
     * @return
     */
    public static Bitmap createVideoThumbnail(String videoPath) {
        // Delegates with a kind value of 2.
        return createVideoThumbnail(videoPath, 2);
    }

    /**
     * 根据视频文件获取第一帧图片
     *
     * @param videoPath
     * @param kind
     *            缩略图类型，如 MediaStore.Video.Thumbnails.MINI_KIND (512 x 384)
     *            或 MICRO_KIND (96 x 96)
     */
    public static Bitmap createVideoThumbnail(String videoPath, int kind) {
        // ThumbnailUtils returns null when no frame can be extracted from the file.
        return ThumbnailUtils.createVideoThumbnail(videoPath, kind);
    }

    public static String saveBitmap(Bitmap bitmap) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has one-second precision, so two saves within the same second target the same
        // file; any existing file is deleted first and then rewritten.
        String fileName = simpleDateFormat.format(new Date()) + ".jpg";
        // The name is appended straight to StoragePaths.photoDir, with no separator added here.
        File f = new File(StoragePaths.photoDir + fileName);
        String photoPath = null;
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // JPEG at quality 80 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The path is set only after the stream closes without error, so the method returns
            // null on any IOException, for example a missing photo directory.
            photoPath = f.getAbsolutePath();

        } catch (IOException e) {

        }
        return photoPath;
    }


    /**
     * 解码Base64
     * @param base64
     * @return
     */
    public static Bitmap decodeBase64(String base64) {
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught, and BitmapFactory
            // returns null for bytes it cannot decode, so either failure yields null.
            byte[] byteArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
