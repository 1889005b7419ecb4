// Stands in for the video SDK's JjVideoView (cn.com.oblenex.venvy.param), which is not served: a player that plays nothing.
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.oblenex.venvy.widget.UsetMediaContoller;

/**
 * setResourceVideo "opens" the video: on the main thread it calls the open-start listener, then
 * shows the buffering view and calls buffer start, buffering update (100%) and buffer complete,
 * hides the buffering view and calls open success. Nothing is decoded or drawn.
 */
public class JjVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UsetMediaContoller mediaController;
    private View bufferingView;
    private OnJjOpenStartListener openStartListener;
    private OnJjOpenSuccessListener openSuccessListener;
    private OnJjBufferStartListener bufferStartListener;
    private OnJjBufferingUpdateListener bufferingUpdateListener;
    private OnJjBufferCompleteListener bufferCompleteListener;
    private int bufferPercentage;

    public JjVideoView(Context context) {
        super(context);
    }

    public JjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UsetMediaContoller controller) {
        if (mediaController != null) {
            removeView(mediaController);
        }
        mediaController = controller;
        if (controller != null && controller.getParent() == null) {
            addView(controller);
        }
    }

    public void setMediaBufferingView(View view) {
        bufferingView = view;
    }

    public void setOnJjOpenStart(OnJjOpenStartListener listener) {
        openStartListener = listener;
    }

    public void setOnJjOpenSuccess(OnJjOpenSuccessListener listener) {
        openSuccessListener = listener;
    }

    public void setOnJjBufferStart(OnJjBufferStartListener listener) {
        bufferStartListener = listener;
    }

    public void setOnJjBufferingUpdateListener(OnJjBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnJjBufferComplete(OnJjBufferCompleteListener listener) {
        bufferCompleteListener = listener;
    }

    public void setVideoJjAppKey(String appKey) {
    }

    public void setVideoJjPageName(String pageName) {
    }

    public void setVideoJjType(int type) {
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public void setResourceVideo(final String url) {
        bufferPercentage = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                open(url);
            }
        });
    }

    private void open(String url) {
        if (openStartListener != null) {
            openStartListener.onJjOpenStart(url);
        }
        if (bufferingView != null) {
            bufferingView.setVisibility(View.VISIBLE);
        }
        if (bufferStartListener != null) {
            bufferStartListener.onJjBufferStartListener(bufferPercentage);
        }
        bufferPercentage = 100;
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onJjBufferingUpdate(bufferPercentage);
        }
        if (bufferCompleteListener != null) {
            bufferCompleteListener.onJjBufferCompleteListener(bufferPercentage);
        }
        if (bufferingView != null) {
            bufferingView.setVisibility(View.GONE);
        }
        if (openSuccessListener != null) {
            openSuccessListener.onJjOpenSuccess();
        }
    }

    /** Stops: callbacks not yet run are dropped. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
