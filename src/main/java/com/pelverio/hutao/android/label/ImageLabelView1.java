/*
 * Frame layout that scales a bitmap to its own width, draws it from the top-left over white, and
 * resizes its own height to match the scaled image. setSourceBmp posts a LayoutImage1Runnable,
 * which scales the bitmap, recomputes imageEdge, sets the height and then redraws. addLabels
 * places fixed label bubbles at positions given as ratios of imageEdge. While adding is enabled,
 * taps inside the image go to an OnTouchPic1Listener; otherwise clicks toggle label visibility
 * through ToggleLabels1ClickListener.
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
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageLabelView1 extends FrameLayout {

    /**
     * Flipped by ToggleLabels1ClickListener, which also walks labelViews.
     */
    boolean labelsVisible = true;

    List<AltLabelBubbleView> labelViews;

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

    private OnTouchPic1Listener touchPicListener;

    public ImageLabelView1(Context context) {
        this(context, null);
    }

    public ImageLabelView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLabelView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // view group的onDraw方法不会被执行，需设置
        setWillNotDraw(false);
        // 使view可以响应touch事件
        setClickable(true);
        this.context = context;
        paint = new Paint();
        labelViews = new ArrayList<AltLabelBubbleView>();
    }

    /**
     * The edge always spans the full width, from the top down to the scaled bitmap height. The
     * cast requires this view's parent to be a LinearLayout. Example: width 1080 and a scaled
     * 1080x810 bitmap give edge 0,0,1080,810 and a layout height of 810.
     */
    final void updateImageEdge() {
        if (imageEdge == null) {
            imageEdge = new RectF(0f, 0f, getWidth(), sourceBitmap.getHeight());
        }
        // 按宽度缩放
        imageEdge.left = 0;
        imageEdge.top = 0;
        imageEdge.right = getWidth();
        imageEdge.bottom = sourceBitmap.getHeight();

        // 控件高度设为图片高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) getLayoutParams();
        linearParams.height = sourceBitmap.getHeight();
        setLayoutParams(linearParams);
    }

    private void addLabel(Point point, LabelInfo labelInfo, boolean move, boolean change,
                          AltOnLabelClickListener clickListener) {
        // Labels without texts are skipped entirely.
        if (labelInfo.getTexts().size() > 0) {
            AltLabelBubbleView labelView = new AltLabelBubbleView(context, labelInfo);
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

        // Only the width ratio is used, so the height follows the aspect ratio and can exceed the
        // view. Example: 800x600 at width 1080 scales by 1.35 to 1080x810.
        float scaleValue = (float) getWidth() / sourceBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleValue, scaleValue);
        sourceBitmap = Bitmap.createBitmap(
                sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
    }

    /**
     * Requires imageEdge, so it must run after the posted layout step. Each ratio maps into the
     * edge: xRatio 0.5 with width 1080 and left 0 gives x 540. Labels cannot be moved or changed
     * and get no click listener.
     */
    public void addLabels(List<LabelInfo> labelInfoList) {
        for (LabelInfo labelInfo : labelInfoList) {
            int tx1 = (int)(imageEdge.width() * labelInfo.xRatio + imageEdge.left);
            int ty1 = (int) (imageEdge.height() * labelInfo.yRatio + imageEdge.top);
            addLabel(new Point(tx1, ty1), labelInfo, false, false, null);
        }
    }

    public RectF getImageEdge() {
        return imageEdge;
    }

    public List<AltLabelBubbleView> getLabelViews() {
        return labelViews;
    }

    public Bitmap getSourceBmp() {
        return sourceBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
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
                    // Same tap rule as ImageLabelView: the up point lies strictly inside the edge
                    // and within 5 pixels of the down point on both axes.
                    if ((imageEdge != null && x > imageEdge.left && x < imageEdge.right &&
                            y < imageEdge.bottom && y > imageEdge.top) &&
                            Math.abs(x - downX) < 5 &&
                            Math.abs(y - downY) < 5 && touchPicListener != null) {
                        touchPicListener.onPicTouched((int)x, (int)y);
                    }
                    break;
            }
        }
        // Passing the event on to super keeps click handling, and the toggle listener, working.
        return super.onTouchEvent(event);
    }

    /**
     * Disabling stops tap reports and installs the label toggle; re-enabling leaves the toggle
     * installed.
     */
    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
        if (!canAdd) {
            setOnClickListener(new ToggleLabels1ClickListener(this));
        }
    }

    public void setOnTouchPicListener(OnTouchPic1Listener othPicListener) {
        this.touchPicListener = othPicListener;
    }

    public void setSourceBmp(Bitmap sourceBmp) {
        this.sourceBitmap = sourceBmp;

        // Scaling, edge and height changes run later from the view's queue.
        post(new LayoutImage1Runnable(this));
    }
}
