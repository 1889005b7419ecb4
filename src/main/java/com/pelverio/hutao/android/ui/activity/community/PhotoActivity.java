/*
 * Runs a camera screen that shows a live preview and either records an MP4 clip or takes a square
 * JPEG photo, and it also lets the user pick a gallery video for upload or an image for editing.
 * setupCamera configures the open lens with a preview size that is searched once per lens and
 * cached in optimalSize. switchCamera and toggleRecording close and reopen the lens, and
 * cameraFacing and cameraId track which lens is in use. toggleRecording, stopRecording and
 * takePhotoOrStopRecording each end a recording by restarting the preview, saving a thumbnail and
 * passing the file to a background thread, while onPause and onBackPressed only stop and release
 * the recorder. panelExpanded switches the layout between this video mode and a photo mode whose
 * square preview matches the square crop that savePhoto writes.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.config.StoragePaths;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.UploadApi;
import com.pelverio.hutao.model.UpLoadFileModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.pelverio.hutao.utiils.android.DimenUtils;
import com.pelverio.hutao.utiils.android.ScreenUtil;
import com.pelverio.hutao.utiils.format.ImagePicker;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Video recording activity
 */
public class PhotoActivity extends BaseHutaoActivity implements View.OnClickListener {

    int mode;
    protected Camera camera;
    /**
     * Set true after a stop path restarts the preview; toggleRecording reads it to stop and
     * release the preview camera before reopening the lens for the recorder.
     */
    protected boolean previewActive;
    /**
     * Recording profile chosen in toggleRecording; as a field it keeps a profile found on an
     * earlier recording if none of the checked qualities is available later.
     */
    private CamcorderProfile cpHigh;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    MediaRecorder mediaRecorder;
    File videoFile;
    /**
     * Output folder for recordings, created in initView from StoragePaths.videoDir;
     * toggleRecording names each file in it after the start time.
     */
    private File videoDir;
    boolean recording;//是否在内录
    TextView timerText;
    File lastFile;
    OrientationEventListener orientationListener;
    ProgressDialog progressDialog;
    /**
     * Path of the latest saved video thumbnail, from either a finished recording or a picked
     * gallery video; onSuccess passes it on with the uploaded URL.
     */
    private String thumbnailPath;

    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private LinearLayout bottomPanel;
    private LinearLayout galleryLayout;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView galleryIcon;
    private RelativeLayout previewContainer;
    /**
     * True while the photo layout (square preview, shifted panels) is shown; it decides what taps
     * on the left and right panels do in onClick.
     */
    private boolean panelExpanded;
    private TextView captureLabel;
    private ImageView switchCameraButton;
    ProgressBar progressBar;

    /**
     * Lower-case extensions compared exactly in onActivityResult, so a path ending in MP4 or JPG
     * matches neither list and is ignored.
     */
    String[] videoExtensions = new String[]{"3gp", "rmvb", "flv", "mp4", "mkv", "avi"};
    String[] imageExtensions = new String[]{"png", "jpg", "jpeg"};

    /**
     * Refilled by setupCamera from the open camera each time the preview is configured.
     */
    private Camera.Parameters cameraParameters = null; //相机参数

    /**
     * Elapsed recording time; toggleRecording zeroes all three at start, and the stop paths format
     * them with padTwoDigits into timerText.
     */
    int hours = 0;
    int minutes = 0;
    int seconds = 0;

    /**
     * True when the next toggleRecording call starts a recording; the start branch and each of the
     * three stop paths flip it, while onPause and onBackPressed leave it unchanged.
     */
    private boolean readyToRecord = true;
    /**
     * Holds the facing that the next switchCamera call will open, the opposite of the lens in use
     * after a switch: opening the front lens stores CAMERA_FACING_BACK (0) and opening a back lens
     * stores CAMERA_FACING_FRONT (1). The start value 1 makes the first switch open the front
     * lens, and savePhoto and cropRotateBitmap read 0 as the front lens being open.
     */
    private int cameraFacing = 1; //相机面
    /**
     * The id of the lens that is open, set where switchCamera opens one; 0 until then, where
     * Camera.open() finds the first back-facing lens on most devices.
     */
    private int cameraId = 0;

    /**
     * Side of the square photo crop; savePhoto overwrites the default 2000 with the shorter side
     * of the JPEG before cropRotateBitmap reads it, so that order must hold.
     */
    private int previewSide = 2000; //图像宽度

    private Camera.Size cachedPreviewSize = null;

    /**
     * Computed once per lens by ensureOptimalSize; switchCamera clears it so the next setupCamera
     * picks a size for the new lens.
     */
    private Camera.Size optimalSize = null;//相机支持的最优分辨率

    //录像计时
    Handler timerHandler = new Handler();
    /**
     * Posted on timerHandler one second after the recorder is prepared; that Handler is bound to
     * the looper of the thread that constructs the activity.
     */
    private Runnable timerTask = new RecordTimerTask(this);
    Handler uiHandler = new CropResultHandler(this);


    //根据预览拍到的图片完成裁切及旋转
    private Bitmap cropRotateBitmap(byte[] data, Rect rect) {
        // Requests a collection before decoding, because the decoded region and its rotated copy
        // are both held in memory at once.
        System.gc();
        Bitmap b = null;
        try {
            // 获得图片
            InputStream inputStream = new ByteArrayInputStream(data);
            // Decodes only the rect region from the JPEG bytes, so the whole photo is never
            // expanded into memory; a failure is printed and leaves b null.
            BitmapRegionDecoder bitmapDecoder = BitmapRegionDecoder.newInstance(
                    inputStream, false);
            BitmapFactory.Options options = new BitmapFactory.Options();

            b = bitmapDecoder.decodeRegion(rect, options);
            inputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 旋转90度
        Matrix ma = new Matrix();
        // Turns the square a quarter turn about its centre, e.g. (540, 540) for a 1080 side, so
        // the result stays in the same square bounds; this matches the 90-degree orientation used
        // for the preview.
        ma.setRotate(90, previewSide / 2, previewSide / 2);
        //判断是否前置拍照
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            // cameraFacing equals CAMERA_FACING_BACK while the front lens is open, so only
            // front-lens photos get this vertical flip after the rotation.
            ma.postScale(1, -1);//上下翻转
        }
        // Applies the matrix to the full previewSide square of the decoded region, which savePhoto
        // sized to exactly that side.
        Bitmap b1 = Bitmap.createBitmap(b, 0, 0, previewSide, previewSide, ma, true);
        // 释放资源
        if (b1 != b) {
            // createBitmap may hand back its source bitmap, so the decoded region is recycled only
            // when a distinct copy was made.
            b.recycle();
        }
        return b1;
    }

    /**
     * 获取最佳的图片尺寸
     */
    private Camera.Size findBestPreviewSize() {
        // Reads the open camera's parameters, so camera must be non-null; its current preview size
        // is the fallback when no listed size survives the filters.
        Camera.Parameters defaultParameters = camera.getParameters();
        Camera.Size defaultSize = defaultParameters.getPreviewSize();
        //根据当前手机支持的分辨率排序
        List<Camera.Size> rawSizes = defaultParameters.getSupportedPreviewSizes();
        if (rawSizes != null) {
            // Sorting and removing work on a copy rather than on the list the parameters returned.
            List<Camera.Size> supportedPreviewSizes = new ArrayList(rawSizes);

            // PreviewSizeComparator sets the order, and the first survivor in that order wins when
            // no size matches the screen exactly.
            Collections.sort(supportedPreviewSizes, new PreviewSizeComparator(this));

            StringBuilder previewSizesString = new StringBuilder();

            for (Camera.Size size : supportedPreviewSizes) {
                previewSizesString.append(size.width).append('x').append(size.height).append(' ');
            }

            Log.v("Camera", "Supported preview resolutions: " + previewSizesString);

            //根据排序的结果 筛选最终可用的分辨率
            double screenAspectRatio = (double) ScreenUtil.getScreenWidth(this) / ScreenUtil.getScreenHeight(this);
            Iterator<Camera.Size> it = supportedPreviewSizes.iterator();
            while (it.hasNext()) {
                Camera.Size supportedPreviewSize = it.next();
                int realWidth = supportedPreviewSize.width;
                int realHeight = supportedPreviewSize.height;
                // Drops sizes under 153600 pixels (320 x 480); e.g. 352x288 = 101376 is removed
                // while 640x480 = 307200 stays.
                if (realWidth * realHeight < 320 * 480) {
                    //分辨率大小 太小
                    it.remove();
                    continue;
                }
                // Puts the shorter side first so a landscape size can be compared with the
                // screen's width-to-height ratio; e.g. 1280x720 becomes 720x1280.
                boolean isCandidatePortrait = realWidth > realHeight;
                int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
                int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;
                double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;

                // With a 1080x1920 screen (ratio 0.5625), 1280x720 gives 0.5625 and stays, 800x480
                // gives 0.6 (off by 0.0375) and stays, and 640x480 gives 0.75 (off by 0.1875) and
                // is removed.
                double distortion = Math.abs(aspectRatio - screenAspectRatio);
                if (distortion > 0.15) {
                    //偏差过大
                    it.remove();
                    continue; //移除
                }

                // A size equal to the screen returns at once; sizes later in the list are then
                // never examined.
                if ((maybeFlippedWidth == ScreenUtil.getScreenWidth(this)) && (maybeFlippedHeight == ScreenUtil.getScreenHeight(this))) {
                    return supportedPreviewSize;
                }
            }

            // If every size was removed, or the camera listed none, the camera's current preview
            // size is returned instead.
            if (!supportedPreviewSizes.isEmpty()) {
                return supportedPreviewSizes.get(0);
            }
        }
        return defaultSize;
    }

    /**
     * Only the first call per lens runs the search; the parameters argument is not read.
     */
    private void ensureOptimalSize(Camera.Parameters prameters) {
        if (optimalSize == null) {
            optimalSize = findBestPreviewSize();
        }
    }


    private void applyCameraRotation(Camera.Parameters parameters, Camera camera) {
        // On API 8 and up the preview itself is turned 90 degrees; on older versions only the
        // picture rotation in the parameters is set, which takes effect when setupCamera applies
        // them afterwards.
        if (Build.VERSION.SDK_INT >= 8)
            setDisplayOrientationCompat(camera, 90);
        else {
            parameters.setRotation(90);
        }
    }

    //反射，调用hide方法
    private void setDisplayOrientationCompat(Camera camera, int orientation) {
        try {
            // getMethod throws instead of returning null when the method is missing, so such a
            // device ends in the catch with only a log line and an unrotated preview.
            Method method = camera.getClass().getMethod("setDisplayOrientation", int.class);
            if (method != null) {
                method.invoke(camera, orientation);
            }
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
    }


    //根据参数配置相机并开始预览
    void setupCamera(SurfaceHolder holder) throws IOException {
        // Requires an open camera; the surface is attached before parameters change and preview
        // starts, and an IOException from this call escapes to the caller.
        camera.setPreviewDisplay(holder);
        //获取当前相机参数
        cameraParameters = camera.getParameters();
        //设置拍照图片属性
        cameraParameters.setPictureFormat(ImageFormat.JPEG);
        // Preview and picture sizes both take the cached size, so when the camera accepts it
        // photos have the preview's dimensions.
        ensureOptimalSize(cameraParameters);
        //进行预览尺寸大小调整
        if (optimalSize != null) {
            cameraParameters.setPreviewSize(optimalSize.width, optimalSize.height);
            cameraParameters.setPictureSize(optimalSize.width, optimalSize.height);
        }

        // Continuous-picture focus exists from API 14; older versions fall back to auto focus.
        if (Build.VERSION.SDK_INT >= 14) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // Rotation is set before setParameters so that the older-API rotation value is part of the
        // parameters applied below.
        applyCameraRotation(cameraParameters, camera);
        try {
            // If the camera rejects the settings the error is only printed, and the preview still
            // starts below.
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.startPreview();
        camera.cancelAutoFocus();
    }

    //在后台线程处理录制的视频
    private void processRecordedVideo(String filePath) {
        // VideoCropThread gets the bare file name rather than videoFile's full path, and it runs
        // off the UI thread.
        new VideoCropThread(this, filePath).start();
    }

    //切换镜头
    private void switchCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberofCamera = Camera.getNumberOfCameras();
        // Scans the lenses in id order and opens the first whose facing equals cameraFacing; if
        // none matches, the current camera stays open and nothing changes.
        for (int i = 0; i < numberofCamera; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        // The old lens is released before opening another because a camera can be
                        // held by one client at a time, and the cached sizes are cleared so
                        // setupCamera searches again for this lens.
                        if (this.camera != null) {
                            this.camera.setPreviewCallback(null);
                            this.camera.release();
                            this.camera = null;
                        }
                        cachedPreviewSize = null;
                        optimalSize = null;
                        this.camera = Camera.open(i);
                        cameraId = i;
                        this.setupCamera(this.surfaceHolder);
                        // cameraFacing flips only after setupCamera succeeds; an IOException
                        // leaves the new lens open and cameraId updated but cameraFacing
                        // unchanged.
                        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    // Same release, reopen and reconfigure steps as above, for a back-facing lens.
                    if (this.camera != null) {
                        this.camera.setPreviewCallback(null);
                        this.camera.release();
                        this.camera = null;
                    }
                    cachedPreviewSize = null;
                    optimalSize = null;
                    this.camera = Camera.open(i);
                    cameraId = i;
                    this.setupCamera(this.surfaceHolder);
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    //录制
    private void toggleRecording() {
        // readyToRecord picks the branch: true starts a recording, false stops the running one.
        if (readyToRecord) {
            if (previewActive) {
                // The preview camera is released so the lens can be reopened below for the
                // recorder; without this Camera.open(cameraId) would find the lens busy.
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            seconds = 0;
            minutes = 0;
            hours = 0;
            recording = true;
            // A recorder kept from before is reset to its idle state so it can be configured
            // again.
            if (mediaRecorder == null) {
                mediaRecorder = new MediaRecorder();
            } else {
                mediaRecorder.reset();
            }
            // the lens the preview showed
            camera = Camera.open(cameraId);
            if (camera != null) {
                camera.setDisplayOrientation(90);
                // unlock must come before setCamera so that MediaRecorder can take over the
                // camera.
                camera.unlock();
                mediaRecorder.setCamera(camera);
            }
            // These calls keep the order MediaRecorder requires: sources before setProfile, output
            // file before prepare, and prepare before start.
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Qualities are tried from 480P upward, then HIGH and LOW, so a device offering 480P
            // records at 480P even when higher profiles exist.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                cpHigh = CamcorderProfile
                        .get(CamcorderProfile.QUALITY_480P);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
                cpHigh = CamcorderProfile
                        .get(CamcorderProfile.QUALITY_720P);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
                cpHigh = CamcorderProfile
                        .get(CamcorderProfile.QUALITY_1080P);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
                cpHigh = CamcorderProfile
                        .get(CamcorderProfile.QUALITY_HIGH);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW)) {
                cpHigh = CamcorderProfile
                        .get(CamcorderProfile.QUALITY_LOW);
            }
            if (cpHigh != null) {
                // Audio is forced to AAC at 16000 Hz and video to H.264 on top of the chosen
                // profile; if no profile was ever found, none is set.
                cpHigh.audioCodec = MediaRecorder.AudioEncoder.AAC;
                cpHigh.audioSampleRate = 16000;
                cpHigh.videoCodec = MediaRecorder.VideoEncoder.H264;
                mediaRecorder.setProfile(cpHigh);
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyyMMddHHmmss");
            //录制保存的文件
            videoFile = new File(videoDir, dateFormat.format(new Date()) + ".mp4");
            // The file name follows the yyyyMMddHHmmss pattern of the start time plus .mp4, inside
            // videoDir.
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            try {
                mediaRecorder.prepare();
                timerText.setVisibility(View.VISIBLE);
                // The first timer tick is scheduled one second ahead; if prepare throws, the catch
                // skips both the timer and start.
                timerHandler.postDelayed(timerTask, 1000L);
                mediaRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show2("开始录制");
            readyToRecord = !readyToRecord;
        } else {

            try {
                recording = false;
                // release runs after the try, so the recorder is freed even when stop throws.
                mediaRecorder.stop();
                // The final elapsed time is shown as hh:mm:ss, e.g. 0, 1 and 5 become 00:01:05.
                timerText.setText(padTwoDigits(hours) + ":" + padTwoDigits(minutes)
                        + ":" + padTwoDigits(seconds));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            readyToRecord = !readyToRecord;
            ToastUtils.show2("录制完成，已保存");
            try {
                // Restarts the preview on the camera the recorder used and marks it active, so the
                // next start releases it first.
                setupCamera(surfaceHolder);
                previewActive = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null thumbnail leaves the previous thumbnailPath in place.
            Bitmap bitmap = BitmapUtil.createVideoThumbnail(videoFile.getAbsolutePath());
            if (bitmap != null) {
                thumbnailPath = BitmapUtil.saveBitmap(bitmap);
            }
            processRecordedVideo(videoFile.getName());

        }
    }

    /**
     * Ends a recording with the same steps as toggleRecording's stop branch, except that release
     * sits inside the try: if stop throws, release is skipped and mediaRecorder keeps its
     * reference.
     */
    final void stopRecording() {
        try {
            recording = false;
            mediaRecorder.stop();
            timerText.setText(padTwoDigits(hours) + ":" + padTwoDigits(minutes)
                    + ":" + padTwoDigits(seconds));
            mediaRecorder.release();
            mediaRecorder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        readyToRecord = !readyToRecord;
        ToastUtils.show2("录制完成，已保存");
        try {
            setupCamera(surfaceHolder);
            previewActive = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapUtil.createVideoThumbnail(videoFile.getAbsolutePath());
        if (bitmap != null) {
            thumbnailPath = BitmapUtil.saveBitmap(bitmap);
        }
        processRecordedVideo(videoFile.getName());
    }

    //拍照
    private void takePhotoOrStopRecording() {
        //停止录制
        if (this.mediaRecorder != null) {
            // mediaRecorder is non-null from a recording start until a stop path clears it, so
            // while recording this tap ends the clip and returns instead of taking a photo.
            try {
                recording = false;
                mediaRecorder.stop();
                timerText.setText(padTwoDigits(hours) + ":" + padTwoDigits(minutes)
                        + ":" + padTwoDigits(seconds));
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            readyToRecord = !readyToRecord;
            ToastUtils.show2("录制完成，已保存");
            try {
                setupCamera(surfaceHolder);
                previewActive = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bitmap bitmap = BitmapUtil.createVideoThumbnail(videoFile.getAbsolutePath());
            if (bitmap != null) {
                thumbnailPath = BitmapUtil.saveBitmap(bitmap);
            }
            processRecordedVideo(videoFile.getName());
            return;
        }
        if (camera != null) {
            // autoFocus is started with no callback, so takePicture runs right away without
            // waiting for focus; the JPEG bytes go to PictureTakenCallback.
            camera.autoFocus(null);

            camera.takePicture(null, null, new PictureTakenCallback(this));
        }
    }

    //保存图片，返回图片路径
    public String savePhoto(byte[] data) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true; //仅读取Bitmap图片高宽数据
        // Reads only the JPEG's dimensions without allocating pixels.
        BitmapFactory.decodeByteArray(data, 0,
                data.length, opts);
        // previewSide takes the shorter side and sideForCrop the longer; e.g. a 1920x1080 JPEG
        // gives previewSide 1080 and sideForCrop 1920.
        if (opts.outHeight > opts.outWidth) {
            this.previewSide = opts.outWidth;
        } else {
            this.previewSide = opts.outHeight;
        }
        int sideForCrop = opts.outHeight > opts.outWidth ? opts.outHeight : opts.outWidth;
        opts.inJustDecodeBounds = false;
        Rect rect;
        //判断是否前置拍照
        if (cameraFacing == 0) { //前置
            // With the front lens open (cameraFacing 0) the square is taken from the far end, for
            // 1920x1080 that is (840, 0, 1920, 1080); otherwise it is taken from the start, (0, 0,
            // 1080, 1080).
            rect = new Rect(sideForCrop - previewSide,
                    0, sideForCrop, previewSide);
        } else {
            rect = new Rect(0,
                    0, previewSide, previewSide);
        }


        // 获得图片
        String mPath = null;
        Bitmap mPaths = null;
        try {
            // If the crop throws an Exception, null is returned and nothing is written.
            mPaths = cropRotateBitmap(data, rect);
        } catch (Exception e) {
            return mPath;
        }

        // Creates the image folder on first use; mkdirs also creates missing parents.
        File dir = new File(StoragePaths.imageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        mPath = dateFormat.format(new Date()) + ".jpg";
        // The name is joined to imageDir by plain concatenation, so imageDir must end with a path
        // separator.
        mPath = StoragePaths.imageDir + mPath;
        File file = new File(mPath);
        try {
            BufferedOutputStream imageOutput = new BufferedOutputStream(
                    new FileOutputStream(file));
            //压缩图片（1-100）
            mPaths.compress(Bitmap.CompressFormat.JPEG, 80, imageOutput);
            imageOutput.flush();
            imageOutput.close();
            mPaths.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned even when the write above failed and was only printed.
        return mPath;
    }

    @Override
    public void onSuccess(Serializable data, int actionType, boolean isCache, Object other) {
        // Only replies to the upLoadFile action are handled; onActivityResult starts such an
        // upload for a picked video.
        if (actionType == HttpConfig.upLoadFile.getType()) {
            UpLoadFileModel upLoadFileModel = (UpLoadFileModel) data;
            // On success the uploaded URL and the saved thumbnail path open the next screen, and
            // the timer text and progress bar are reset.
            if (upLoadFileModel.isResult()) {
                ActivityNavigator.openPhotoText(this, "", "",
                        upLoadFileModel.getUrl(), thumbnailPath);
                timerText.setText("");
                progressBar.setProgress(0);
            } else {
                ToastUtils.show2(upLoadFileModel.getMsg());
            }
        }
    }

    //格式化录制时间
    public String padTwoDigits(int n) {
        // Pads only single-character results: 5 gives "05", while 12 and 100 stay as they are.
        String s = "" + n;
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }


    @Override
    protected void initView() {
        // Keeps the display on while this activity is in front, so it does not sleep during a
        // recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video);

        //返回
        this.findView(R.id.decor_m_left_view).setOnClickListener(this);
        this.leftPanel = (LinearLayout) this.findView(R.id.video_bottom_panel_left);
        this.leftPanel.setOnClickListener(this);
        this.rightPanel = (LinearLayout) this.findView(R.id.video_bottom_panel_right);
        this.rightPanel.setOnClickListener(this);
        this.galleryLayout = (LinearLayout) this.findView(R.id.video_bottom_panel_gallery);
        this.galleryLayout.setOnClickListener(this);
        this.leftIcon = (ImageView) this.findView(R.id.video_bottom_panel_left_icon);
        this.rightIcon = (ImageView) this.findView(R.id.video_bottom_panel_right_icon);
        this.galleryIcon = (ImageView) this.findView(R.id.video_bottom_panel_gallery_icon);
        this.captureLabel = (TextView) this.findView(R.id.decor_m_right_text);
        this.captureLabel.setText("拍摄");
        this.switchCameraButton = (ImageView) this.findView(R.id.decor_m_right_icon);
        switchCameraButton.setOnClickListener(this);


        surfaceView = (SurfaceView) this.findView(R.id.video_surface);
        timerText = (TextView) this.findView(R.id.video_timer);
        previewContainer = (RelativeLayout) findView(R.id.video_preview_container);
        bottomPanel = (LinearLayout) findView(R.id.video_bottom_panel);
        progressBar = (ProgressBar) findView(R.id.bottom_progress_bar);

        // The preview box starts at three quarters of the screen width in height, e.g. 810 px on a
        // 1080 px wide screen; the bottom panel gets what is left after the status bar, a 50 dp
        // band and that box.
        previewContainer.getLayoutParams().height = ScreenUtil.getScreenWidth(this) * 3 / 4;
        bottomPanel.getLayoutParams().height = ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this)
                - DimenUtils.dpToPx(this, 50) - ScreenUtil.getScreenWidth(this) * 3 / 4;

        videoDir = new File(StoragePaths.videoDir);
        if (!this.videoDir.exists()) {
            this.videoDir.mkdirs();
        }
        SurfaceHolder holder = this.surfaceView.getHolder();
        holder.addCallback(new CameraSurfaceCallback(this));
        // SURFACE_TYPE_PUSH_BUFFERS is the surface type camera preview needs on versions before
        // API 11.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Created here but enabled only in onResume and disabled in onPause.
        orientationListener = new PhotoOrientationListener(this, this);


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the ImagePicker.pickImage call in onClick; cancelled picks and
        // empty results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1
                && data != null) {
            Uri uri = data.getData();
            Cursor cursor = this.getContentResolver().query(uri, null, null,
                    null, null);
            if (cursor != null) {
                // getColumnIndex returns -1 when the provider has no DATA column; the path is then
                // null and the method returns.
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA column of the returned row is read as the file path.
                String imgPath = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null; // 图片文件路径
                cursor.close();
                if (imgPath == null) {
                    return;
                }
                Logger.logError("imgPath-------->" + imgPath);
                //获取后缀，判断是视频还是图片
                String extension = imgPath.substring(imgPath.lastIndexOf(".") + 1, imgPath.length());
                // Videos are uploaded after their thumbnail is saved, so onSuccess can pass it on;
                // images open the editor, and any other extension is dropped.
                if (Arrays.asList(videoExtensions).contains(extension)) {
                    //保存视频缩略图到本地
                    Bitmap bitmap = BitmapUtil.createVideoThumbnail(imgPath);
                    if (bitmap != null) {
                        thumbnailPath = BitmapUtil.saveBitmap(bitmap);
                    }
                    //上传视频
                    UploadApi.getInstance().uploadFile(this, new File(imgPath), HttpConfig.upLoadFile);
                } else if (Arrays.asList(imageExtensions).contains(extension)) {
                    //编辑图片
                    ActivityNavigator.openPhotoEdit(this, imgPath);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // MediaRecorder.stop throws a RuntimeException when no data has been recorded yet, so it
        // is caught and the recorder is still released.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.decor_m_left_view:
                this.finish();
                break;
            case R.id.decor_m_right_icon: {
                switchCamera();
                break;
            }
            case R.id.video_bottom_panel_left: {
                // Left panel: the first tap switches to photo mode, and in photo mode each tap
                // takes a picture or ends a running recording.
                if (!panelExpanded) {
                    // The panels slide 100 dp toward each other over 500 ms, and the preview
                    // becomes a square as tall as the screen is wide, matching the square crop
                    // savePhoto makes.
                    ObjectAnimator.ofFloat(leftPanel, "TranslationX", DimenUtils.dpToPx(this, 100)).setDuration(500).start();
                    ObjectAnimator.ofFloat(rightPanel, "TranslationX", -DimenUtils.dpToPx(this, 100)).setDuration(500).start();

                    leftIcon.setImageResource(R.drawable.camerario);
                    rightIcon.setImageResource(R.drawable.camerarir);
                    progressBar.setVisibility(View.GONE);

                    //改变view容器尺寸
                    previewContainer.getLayoutParams().height = ScreenUtil.getScreenWidth(this);
                    bottomPanel.getLayoutParams().height = ScreenUtil.getScreenHeight(this)
                            - ScreenUtil.getStatusBarHeight(this)
                            - DimenUtils.dpToPx(this, 50)
                            - ScreenUtil.getScreenWidth(this);


                    panelExpanded = true;
                } else {
                    takePhotoOrStopRecording();
                }
                break;
            }
            case R.id.video_bottom_panel_right: {
                // Right panel: in video mode a tap starts or stops recording; in photo mode it
                // slides the panels back and restores the three-quarter preview height.
                if (!panelExpanded) {
                    toggleRecording();
                } else {
                    ObjectAnimator.ofFloat(leftPanel, "TranslationX", 0).setDuration(500).start();
                    ObjectAnimator.ofFloat(rightPanel, "TranslationX", 0).setDuration(500).start();

                    leftIcon.setImageResource(R.drawable.camerale);
                    rightIcon.setImageResource(R.drawable.cameraril);
                    progressBar.setVisibility(View.VISIBLE);

                    //改变view容器尺寸
                    previewContainer.getLayoutParams().height = ScreenUtil.getScreenWidth(this) * 3 / 4;
                    bottomPanel.getLayoutParams().height = ScreenUtil.getScreenHeight(this)
                            - ScreenUtil.getStatusBarHeight(this)
                            - DimenUtils.dpToPx(this, 50)
                            - ScreenUtil.getScreenWidth(this) * 3 / 4;

                    panelExpanded = false;
                }
                break;
            }
            case R.id.video_bottom_panel_gallery: {
                // Opens the picker with request code 1, which onActivityResult checks.
                ImagePicker.pickImage(this, 1);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        // Stops and releases any recorder when the activity leaves the foreground; readyToRecord
        // is not changed here.
        if (this.mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.orientationListener != null) {
            // Turns orientation tracking back on after onPause disabled it.
            this.orientationListener.enable();
        }
    }
}
