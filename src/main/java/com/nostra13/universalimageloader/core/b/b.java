package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 图片显示时的动画
 */
public class b implements a_2 {

    //定义动画时间
    private int a;

    private boolean a_3;
    private boolean b;
    private boolean c;

    /**
     * @param durationMillis the fade's length
     * @param fromNetwork    fade images loaded from the network
     * @param fromDisc       fade images loaded from the disc cache
     * @param fromMemory     fade images loaded from the memory cache
     */
    public b(int durationMillis, boolean fromNetwork, boolean fromDisc, boolean fromMemory) {
        this.a = durationMillis;
        this.a_3 = fromNetwork;
        this.b = fromDisc;
        this.c = fromMemory;
    }

    @Override
    public void a(Bitmap bitmap, com.nostra13.universalimageloader.core.c.a_2 imageAware, LoadedFrom loadedFrom) {
        //设置图片到对应的View中
        imageAware.a(bitmap);

        // The fade runs only when the flag for this image's source is set; each of network, disc
        // cache and memory cache has its own flag.
        if ((a_3 && loadedFrom == LoadedFrom.NETWORK) ||
                (b && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (c && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            a(imageAware.a_3(), a);
        }
    }

    /**
     * 启动一个简单的淡入动画，透明度从0~1变化
     */
    public static void a(View imageView, int durationMillis) {
        // A null view gets no animation and no error.
        if (imageView != null) {
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(durationMillis);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeImage);
        }
    }
}
