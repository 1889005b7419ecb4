/*
 * Works the same way as ImagePagerView, but inflates vw_imagepager1 and uses the ImagePagerView1
 * adapter, listener, click and auto-scroll classes. setImageList copies the URLs, builds one
 * clickable image and one indicator dot per URL, attaches the ViewPager, and then runs the
 * auto-scroll task on a single-thread scheduler at a fixed five-second rate. handleMessage moves
 * the pager to currentIndex. The scheduler stops when the view leaves the window and restarts when
 * it returns.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelverio.hutao.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ImagePagerView1 extends RelativeLayout implements Handler.Callback {

    /**
     * Filled by setImageList; each entry also becomes the R.id.textDisplay tag of the matching
     * ImageView.
     */
    private String[] imageUrls;

    List<ImageView> imageViews;
    List<View> indicatorViews;

    /**
     * Stays null until startAutoScroll first runs; a null scheduler is never restarted on attach.
     */
    private ScheduledExecutorService scheduler;
    ViewPager viewPager;
    Handler handler;
    Context context;
    ImagePagerView1ItemClickCallback itemClickListener;
    int currentIndex = 0;

    public ImagePagerView1(Context context) {
        this(context, null);
    }

    public ImagePagerView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePagerView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The Handler is tied to the looper of the constructing thread, which is where
        // handleMessage is delivered.
        handler = new Handler(this);
    }

    private void initViews(Context context) {
        // A null or empty URL array returns before inflating, so the pager and dots are never
        // created.
        if (imageUrls == null || imageUrls.length == 0)
            return;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.vw_imagepager1, this, true);

        LinearLayout containerLayout = (LinearLayout) findViewById(
                R.id.vw_imagepager_indicator_container);
        // 加入指示部分的Views
        containerLayout.removeAllViews();
        for (int i = 0; i < imageUrls.length; i++) {
            // 加入Image图片区域
            ImageView imageView = new ImageView(context);
            // The index i passed here is the image's position in imageUrls.
            imageView.setOnClickListener(new ImagePagerView1ItemClickListener(
                    this, i));
            imageView.setTag(R.id.textDisplay, imageUrls[i]);
            if (i == 0)// 初始化第1张图片背景
                imageView.setBackgroundResource(2131492977);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);

            // 加入指示部分的圆点View。
            ImageView indicatorView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Pixel margins of 4 per side put 8 pixels between two adjacent dots.
            params.leftMargin = 4;
            params.rightMargin = 4;
            containerLayout.addView(indicatorView, params);
            indicatorViews.add(indicatorView);

        }

        viewPager = (ViewPager) findViewById(R.id.banner_viewPager);
        viewPager.setFocusable(true);
        viewPager.setAdapter(new ImagePagerView1Adapter(this));
        viewPager.addOnPageChangeListener(new ImagePagerView1PageListener(this));
    }

    private void initLists() {
        imageViews = new ArrayList<ImageView>();
        indicatorViews = new ArrayList<View>();
    }

    public void startAutoScroll() {
        // Only one scheduler is kept: an older one is stopped before a new one is created. The
        // task first runs 1 s after the call and then every 5 s.
        if (scheduler != null)
            scheduler.shutdownNow();
        // 创建一个线程池，大小为1
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // 参数：1.Runnable 2.初始化延时 3.间隔 4.时间单位
        // 表示延时1秒之后，每隔5秒执行一次。
        scheduler.scheduleAtFixedRate(new ImagePagerView1AutoScrollTask(this),
                1, 5, TimeUnit.SECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a scheduler that onDetachedFromWindow shut down. A first attach before any
        // image list starts nothing.
        if (scheduler != null && scheduler.isShutdown())
            startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the scheduler here ends auto-scrolling while the view is off screen.
        if (scheduler != null)
            scheduler.shutdownNow();
        super.onDetachedFromWindow();
    }

    // /////////////////////////Interface/////////////////////////

    public void setImageList(List<String> imageUrlList) {
        imageUrls = new String[imageUrlList.size()];
        imageUrlList.toArray(imageUrls);
        // New lists replace the old ones, so views from an earlier call are not kept.
        initLists();
        initViews(context);
        startAutoScroll();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each message shows the page at currentIndex. A false return also lets the Handler's
        // default handling run.
        viewPager.setCurrentItem(currentIndex);
        return false;
    }

    public void setOnItemClickLisener(ImagePagerView1ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
