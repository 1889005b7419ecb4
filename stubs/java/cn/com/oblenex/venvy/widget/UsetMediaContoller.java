// Stands in for the video SDK's UsetMediaContoller (sic; cn.com.oblenex.venvy.widget), which is not served: the player's controls with a danmaku layer.
package cn.com.oblenex.venvy.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opendanmaku.DanmakuView;

public class UsetMediaContoller extends FrameLayout {
    private final DanmakuView danmakuView;
    private String fileName;
    private String videoCount;

    public UsetMediaContoller(Context context) {
        super(context);
        danmakuView = new DanmakuView(context);
        addView(danmakuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public DanmakuView getDanmakuView() {
        return danmakuView;
    }
}
