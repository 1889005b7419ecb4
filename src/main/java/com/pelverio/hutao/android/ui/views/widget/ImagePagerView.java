/*
 * Builds an image banner. setImageList copies the URLs, creates one ImageView and one indicator
 * dot per URL, binds a ViewPager to an adapter and a page listener, and then starts a one-thread
 * scheduler that runs an auto-scroll task every five seconds. handleMessage moves the pager to
 * currentIndex. The lists, currentIndex, handler and itemClickListener are package-private, so the
 * helper objects that receive this view can reach them. The scheduler is shut down on detach and
 * started again on the next attach.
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

public class ImagePagerView extends RelativeLayout implements Handler.Callback {

    /**
     * Copy of the URLs; each URL is also stored as the tag under R.id.textDisplay on its
     * ImageView.
     */
    private String[] imageUrls;

    List<ImageView> imageViews;
    List<View> indicatorViews;

    /**
     * Null until the first startAutoScroll; onAttachedToWindow restarts scrolling only when it is
     * non-null and already shut down.
     */
    private ScheduledExecutorService scheduler;
    ViewPager viewPager;
    Handler handler;
    Context context;
    ImagePagerItemClickCallback itemClickListener;
    int currentIndex = 0;

    public ImagePagerView(Context context) {
        this(context, null);
    }

    public ImagePagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Handler(Callback) binds to the looper of the thread running the constructor, so
        // handleMessage runs on that thread.
        handler = new Handler(this);
    }

    private void initViews(Context context) {
        // With no URLs, nothing is inflated and viewPager is never assigned.
        if (imageUrls == null || imageUrls.length == 0)
            return;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.vw_imagepager, this, true);

        LinearLayout containerLayout = (LinearLayout) findViewById(
                R.id.vw_imagepager_indicator_container);
        // 加入指示部分的Views
        containerLayout.removeAllViews();
        for (int i = 0; i < imageUrls.length; i++) {
            // 加入Image图片区域
            ImageView imageView = new ImageView(context);
            // Each listener is given the position i of its own image.
            imageView.setOnClickListener(new ImagePagerViewItemClickListener(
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
            // Margins are in pixels, so 4 on each side leaves 8 between neighbouring dots.
            params.leftMargin = 4;
            params.rightMargin = 4;

            containerLayout.addView(indicatorView, params);
            indicatorViews.add(indicatorView);

        }

        viewPager = (ViewPager) findViewById(R.id.banner_viewPager);
        viewPager.setFocusable(true);
        viewPager.setAdapter(new ImagePagerViewAdapter(this));
        viewPager.addOnPageChangeListener(new ImagePagerViewPageListener(this));
    }

    private void initLists() {
        imageViews = new ArrayList<ImageView>();
        indicatorViews = new ArrayList<View>();
    }

    public void startAutoScroll() {
        // Shutting down the previous scheduler first stops repeated calls from stacking timers.
        // With a delay of 1 and a period of 5, the task runs about 1 s, 6 s and 11 s after the
        // call.
        if (scheduler != null)
            scheduler.shutdownNow();
        // 创建一个线程池，大小为1
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // 参数：1.Runnable 2.初始化延时 3.间隔 4.时间单位
        // 表示延时1秒之后，每隔5秒执行一次。
        scheduler.scheduleAtFixedRate(new ImagePagerViewAutoScrollTask(this),
                1, 5, TimeUnit.SECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If no scheduler was ever created, attaching before setImageList starts nothing.
        if (scheduler != null && scheduler.isShutdown())
            startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before super so no further ticks fire while the view is detached.
        if (scheduler != null)
            scheduler.shutdownNow();
        super.onDetachedFromWindow();
    }

    // /////////////////////////Interface/////////////////////////

    public void setImageList(List<String> imageUrlList) {
        imageUrls = new String[imageUrlList.size()];
        imageUrlList.toArray(imageUrls);
        // Fresh lists drop the views from any earlier call before initViews adds new ones.
        initLists();
        initViews(context);
        startAutoScroll();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any message sent to handler moves the pager to currentIndex. Returning false lets the
        // Handler's own handleMessage run as well.
        viewPager.setCurrentItem(currentIndex);
        return false;
    }

    public void setOnItemClickLisener(ImagePagerItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
