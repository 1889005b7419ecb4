/*
 * Frame layout that draws a bitmap scaled to fit inside it, centred over a white background, and
 * hosts label bubble child views. setSourceBmp stores the bitmap and posts a LayoutImageRunnable,
 * which scales it, recomputes imageEdge (the rectangle the image occupies) and redraws. While
 * adding is enabled, a short tap inside imageEdge is reported to the OnTouchPicListener. Once
 * adding is disabled, clicks toggle every label's visibility through ToggleLabelsClickListener,
 * which shares labelsVisible and labelViews.
 */
package com.pelverio.hutao.android.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageLabelView extends FrameLayout {

    /**
     * Read and flipped by ToggleLabelsClickListener, which also walks labelViews.
     */
    boolean labelsVisible = true;

    List<LabelBubbleView> labelViews;

    private Context context;

    private Paint paint;

    private Bitmap sourceBitmap;

    private RectF imageEdge;

    // 按下时的x坐标
    private float downX;
    // 按下时的y坐标
    private float downY;
    // 是否能添加标签
    private boolean canAdd = true;

    private OnTouchPicListener touchPicListener;

    public ImageLabelView(Context context) {
        this(context, null);
    }

    public ImageLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // view group的onDraw方法不会被执行，需设置
        setWillNotDraw(false);
        // 使view可以响应touch事件
        setClickable(true);
        this.context = context;
        paint = new Paint();
        labelViews = new ArrayList<LabelBubbleView>();
    }

    /**
     * Needs a bitmap and a nonzero view size, since it divides by both. Example: a 1080x1920 view
     * with a 1080x810 bitmap gives 1 > 0, so halfSpace is (1920-810)/2 = 555 and the edge is
     * 0,555,1080,1365. A 960x1920 bitmap gives 0 > 1, which is false, so halfSpace is 60 and the
     * edge is 60,0,1020,1920.
     */
    final void updateImageEdge() {
        if (imageEdge == null) {
            imageEdge = new RectF(0f, 0f, getWidth(), getHeight());
        }
        if (sourceBitmap.getWidth() / getWidth() > sourceBitmap.getHeight() / getHeight()) {
            // 按宽度缩放
            int halfSpace = (getHeight() - sourceBitmap.getHeight()) / 2;
            imageEdge.left = 0;
            imageEdge.top = halfSpace;
            imageEdge.right = getWidth();
            imageEdge.bottom = getHeight() - halfSpace;
        } else {
            // 按高度缩放
            int halfSpace = (getWidth() - sourceBitmap.getWidth()) / 2;
            imageEdge.left = halfSpace;
            imageEdge.top = 0;
            imageEdge.right = getWidth() - halfSpace;
            imageEdge.bottom = getHeight();
        }
    }

    private void addLabel(Point point, LabelInfo labelInfo, boolean move, boolean change,
                          OnLabelClickListener clickListener) {
        // Labels with no texts are skipped and never added to the layout or the list.
        if (labelInfo.getTexts().size() > 0) {
            LabelBubbleView labelView = new LabelBubbleView(context, labelInfo);
            labelView.setOnClickTextListener(clickListener);
            labelView.setPadding(6, 6, 6, 6);
            addView(labelView);
            labelView.setTouchPoint(point);
            labelView.setMove(move);
            labelView.setChange(change);
            labelViews.add(labelView);
        }
    }

    final void scaleSourceBitmap() {
        if (sourceBitmap == null) {
            return;
        }

        // The smaller ratio makes the bitmap fit both dimensions. Example: a 2000x1500 bitmap in a
        // 1080x1920 view uses min(1.28, 0.54) = 0.54, giving 1080x810.
        float scaleValue = Math.min((float) getHeight() / sourceBitmap.getHeight(),
                (float) getWidth() / sourceBitmap.getWidth());
        Matrix matrix = new Matrix();
        matrix.postScale(scaleValue, scaleValue);
        // Replaces the stored bitmap with the scaled copy, so each call scales the current bitmap
        // again.
        sourceBitmap = Bitmap.createBitmap(
                sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
    }

    /**
     * Labels added here can be moved and changed, unlike those placed by
     * ImageLabelView1.addLabels.
     */
    public void addLabel(Point point, LabelInfo labelInfo, OnLabelClickListener clickListener) {
        addLabel(point, labelInfo, true, true, clickListener);
    }

    /**
     * Removes the label from both the layout and the list, so toggling no longer touches it.
     */
    public void removeLabel(LabelBubbleView labelView) {
        removeView(labelView);
        labelViews.remove(labelView);
    }

    public RectF getImageEdge() {
        return imageEdge;
    }

    public List<LabelBubbleView> getLabelViews() {
        return labelViews;
    }

    public Bitmap getSourceBmp() {
        return sourceBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until both a bitmap and its edge exist; the image is placed at the
        // edge's top-left corner.
        if (sourceBitmap != null && imageEdge != null) {
            canvas.drawColor(Color.parseColor("#FFFFFF"));
            canvas.drawBitmap(sourceBitmap, imageEdge.left, imageEdge.top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(canAdd){
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    break;

                case MotionEvent.ACTION_UP:
                    // A tap counts only when the up point is strictly inside imageEdge and within
                    // 5 pixels of the down point on each axis. Coordinates are in this view's
                    // space, truncated to int.
                    if ((imageEdge != null && x > imageEdge.left && x < imageEdge.right &&
                            y < imageEdge.bottom && y > imageEdge.top) &&
                            Math.abs(x - downX) < 5 &&
                            Math.abs(y - downY) < 5 && touchPicListener != null) {
                        touchPicListener.onPicTouched((int)x, (int)y);
                    }
                    break;
            }
        }
        // Always passing the event on lets the view's own click handling, and with it the toggle
        // listener, still run.
        return super.onTouchEvent(event);
    }

    /**
     * Disabling stops tap reports and installs the label toggle; enabling again leaves any
     * installed toggle listener in place.
     */
    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
        if (!canAdd) {
            setOnClickListener(new ToggleLabelsClickListener(this));
        }
    }

    public void setOnTouchPicListener(OnTouchPicListener othPicListener) {
        this.touchPicListener = othPicListener;
    }

    public void setSourceBmp(Bitmap sourceBmp) {
        this.sourceBitmap = sourceBmp;

        // Scaling and edge layout run later from the view's queue; until then the edge may be null
        // or still reflect the previous bitmap.
        post(new LayoutImageRunnable(this));
    }
}
