/*
 * Draws a label bubble over an image: a dot marking a point, with texts on underlines running left
 * of the dot for style 1 or right of it for style 2. onMeasure sizes the view and sets offset, the
 * dot's place inside it. setTouchPoint posts an AltLabelPlacer, which calls updatePosition so the
 * dot lands on touchPoint, then shows the view. updatePosition keeps the bubble inside the
 * parent's image edge and writes the clamped position back into touchPoint. onTouchEvent drags the
 * bubble, flips its side on a tap on the dot or reports other taps, and getLableInfo turns
 * touchPoint into ratios of the image edge.
 */
package com.pelverio.hutao.android.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

public class AltLabelBubbleView extends View
{

    public void setOnClickTextListener(AltOnLabelClickListener listener) {
        this.clickListener = listener;
    }
    /*
     * 圆点（触摸点标记）在本视图内的相对坐标，作为定位气泡的中心点。
     */
    Point offset = new Point();
    /*
     * LabelInfo对象
     */
    private LabelInfo labelInfo;
    /*
     * 文字大小
     */
    private int textSize;
    /*
     * Padding值
     */
    private int padding;
    /*
     * 线间值
     */
    private int lineSpacing;
    /*
     * 文字间隔
     */
    private int textMargin;
    /*
     * 绘笔
     */
    private Paint paint;
    /*
     * 点击回调
     */
    private AltOnLabelClickListener clickListener;
    /*
     * 文字外围的方形绘制区域
     */
    private Rect[] textBounds;
    /*
     * 触摸点反馈区域
     */
    private RectF hitRect = new RectF();
    /*
     * 是否可拖动
     */
    private boolean moveEnabled = true;
    /*
     * 是否可换向
     */
    private boolean changeEnabled = true;

    /**
     * The parent's top and left on screen. They are read once, on the first touch-down while
     * dragging is enabled; a top of 0 means they have not been read yet.
     */
    private int parentScreenY = 0;
    private int parentScreenX = 0;
    /*
     * 触摸起始点
     */
    private float touchDownX, touchDownY;
    /**
     * Raw screen position of the last down. ACTION_UP compares against it with exact float
     * equality, so any movement at all turns a tap into a drag.
     */
    private float touchRawX, touchRawY;
    private float currentX,currentY;
    private RectF moveBounds;
    private ImageLabelView1 imageView;

    /**
     * The image point the dot marks, in the parent's coordinates. It is the same Point object
     * passed to setTouchPoint, so the writes in updatePosition also show up in the caller's Point.
     */
    Point touchPoint;

    public void setChange(boolean changeEnabled) {
        this.changeEnabled = changeEnabled;
    }

    public void setMove(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }
    /**
     * Starts hidden and with drawing skipped; setTouchPoint enables drawing and the posted placer
     * shows the view. Being clickable lets View.onTouchEvent accept the down, so move and up
     * events keep arriving. At density 2, padding is 12 px and textMargin is 24 px.
     */
    public AltLabelBubbleView(Context context,LabelInfo lableInfo) {
        super(context);
        this.labelInfo = lableInfo;
        setWillNotDraw(true);
        setClickable(true);
        setVisibility(android.view.View.INVISIBLE);
        textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, getResources().getDisplayMetrics());

        padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6, getResources().getDisplayMetrics());

        lineSpacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, getResources().getDisplayMetrics());

        textMargin = padding * 2;

        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setTextSize(textSize);

        textBounds = this.labelInfo.measureTextBounds(paint);
    }

    /*
     * 将气泡限制在图片区域内，并放置到指定位置。
     */
    final void updatePosition(float x, float y) {

        // The bounds are the parent's image edge with right and bottom pulled in by this view's
        // size, so the whole bubble stays inside. They are built once and then reused. Example: a
        // 1080x800 edge at the origin and a 176x64 view allow a left of 0 to 904, so x 1000
        // becomes 904. The parent must be an ImageLabelView1 or the cast throws.
        if(moveBounds == null) {
            if(imageView == null) {
                imageView = (ImageLabelView1)this.getParent();
            }
            moveBounds = new RectF(imageView.getImageEdge());
            moveBounds.right = moveBounds.right - this.getWidth();
            moveBounds.bottom = moveBounds.bottom-this.getHeight();
        }

        if(x<moveBounds.left) {
            x = moveBounds.left;
        }
        if(x>moveBounds.right) {
            x = moveBounds.right;
        }
        if(y<moveBounds.top) {
            y = moveBounds.top;
        }
        if(y>moveBounds.bottom) {
            y = moveBounds.bottom;
        }
        this.touchPoint.x = (int)(x+offset.x);
        this.touchPoint.y = (int)(y+offset.y);
        currentX = x;
        currentY = y;

        layout(
                (int)x,
                (int)y,
                (int)x+this.getWidth(),
                (int)y+this.getHeight());

        // The margins keep the position when the FrameLayout parent next lays out its children;
        // calling layout alone would be undone then.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
        params.leftMargin = (int)x;
        params.topMargin = (int)y;
    }
    /**
     * Writes the dot's position into labelInfo as fractions of the image edge: touchPoint.x 540 on
     * an edge starting at 0 and 1080 wide gives xRatio 0.5. imageView is set only by
     * updatePosition, so the bubble must have been placed first.
     */
    public LabelInfo getLableInfo() {
        RectF edge = imageView.getImageEdge();
        labelInfo.xRatio = (touchPoint.x-edge.left)/edge.width();
        labelInfo.yRatio = (touchPoint.y-edge.top)/edge.height();
        return labelInfo;
    }

    public void setLableInfo(LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
        textBounds = this.labelInfo.measureTextBounds(paint);
    }

    /**
     * post defers placement to a later turn of the UI thread, so it can use the size and offset
     * from a layout pass rather than the zeros present before one.
     */
    private void scheduleLayout() {
        this.post(new AltLabelPlacer(this));
    }

    /**
     * The raw point minus the touch offset within the view gives the new top-left; x and y also
     * drop the parent's screen left and top. For example, down at local y 30, parent top 200 and raw y 540 give
     * a top of 310.
     */
    private void onDrag(float dx,float dy) {
        updatePosition(
                dx-(float)parentScreenX-touchDownX,
                dy-(float)parentScreenY-touchDownY);
    }

    /**
     * Flips style between 1 and 2 (any style other than 1 becomes 1) and mirrors offset.x across
     * the width. It then moves the view so the dot keeps its touchPoint.x. Example: with width
     * 176, offset.x 148 becomes 28; with touchPoint.x 500 the left goes from 352 to 472, and the
     * top stays at currentY.
     */
    private void switchSide() {

        if(labelInfo.style == 1){
            labelInfo.style = 2;
            offset.x = this.getWidth()-offset.x;
        } else {
            labelInfo.style = 1;
            offset.x = this.getWidth()-offset.x;
        }
        updatePosition(touchPoint.x-offset.x,currentY);
        invalidate();
    }

    public Point getTouchPoint() {
        return touchPoint;
    }
    public void setTouchPoint(Point point) {
        this.touchPoint = point;
        this.setWillNotDraw(false);
        scheduleLayout();
    }

    /**
     * Draws the dot, rebuilds hitRect around it, then puts each text on an underline that ends at
     * the dot's column. When there are several texts, a vertical line joins the top and bottom
     * rows. Texts are read by index, so getTexts needs at least as many entries as textBounds.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        Log.d("viewload", "onDraw");

        int txtCount = textBounds.length;

        switch (this.labelInfo.style ) {
            case 1: // 气泡在左侧
                float l1x = offset.x;
                float l1y = offset.y;
                paint.setColor(Color.parseColor("#3C000000"));
                canvas.drawCircle(l1x,l1y,28,paint);
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawCircle(l1x,l1y,16,paint);
                // hitRect is set only here: a 56-pixel square centred on the dot, in view
                // coordinates. Before the first draw it is all zero, so no tap counts as being on
                // the dot.
                hitRect.left = l1x-28;
                hitRect.right = l1x+28;
                hitRect.top = l1y-28;
                hitRect.bottom = l1y+28;
                float lineRight = offset.x;
                // The underline runs left from the dot, long enough for the text plus a textMargin
                // on each side. Example: offset.x 148, textMargin 24, text width 100 and no
                // padding give a line from 0 to 148, with the text starting at 24.
                float lineLeft = lineRight-textMargin*2-textBounds[0].width()-this.getPaddingLeft();
                // With one text and the layout from onMeasure, this equals offset.y, so the
                // underline passes through the dot centre. Text baselines sit padding above their
                // lines.
                float lineTop = this.getPaddingTop()+textBounds[0].height()+4+padding;
                String str = labelInfo.getTexts().get(0);
                paint.setStrokeWidth(4);
                canvas.drawLine(lineLeft,lineTop,lineRight,lineTop,paint);
                canvas.drawText(str,lineLeft + textMargin,lineTop-padding,paint);
                // With two texts, the second goes on the bottom row. With three or more, the
                // second goes on the dot's row and the third on the bottom; later texts are not
                // drawn.
                if(txtCount>1) {
                    float bottomY = this.getHeight() - this.getPaddingBottom();
                    canvas.drawLine(lineRight,lineTop,lineRight,bottomY,paint);
                    if(txtCount>2) {
                        String str2 = labelInfo.getTexts().get(1);
                        float lineLeft2 = lineRight-textMargin*2-textBounds[1].width()-this.getPaddingLeft();
                        float lineY2 = offset.y;
                        canvas.drawLine(lineLeft2,lineY2,lineRight,lineY2,paint);
                        canvas.drawText(str2,lineLeft2 + textMargin,lineY2-padding,paint);
                        str = labelInfo.getTexts().get(2);
                        lineLeft = lineRight-textMargin*2-textBounds[2].width()-this.getPaddingLeft();
                    }else {
                        str = labelInfo.getTexts().get(1);
                        lineLeft = lineRight-textMargin*2-textBounds[1].width()-this.getPaddingLeft();
                    }
                    canvas.drawLine(lineLeft,bottomY,lineRight,bottomY,paint);
                    canvas.drawText(str,lineLeft + textMargin,bottomY-padding,paint);
                }
                break;
            case 2: // 气泡在右侧
                float l2x = offset.x;
                float l2y = offset.y;
                paint.setColor(Color.parseColor("#3C000000"));
                canvas.drawCircle(l2x,l2y,28,paint);
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawCircle(l2x,l2y,16,paint);
                hitRect.left = l2x - 28;
                hitRect.right = l2x + 28;
                hitRect.top = l2y - 28;
                hitRect.bottom = l2y + 28;
                // Mirror of style 1: the top line runs from the dot to the view's right edge, and
                // the lower lines run right from the dot, each long enough for its text.
                lineLeft = offset.x;
                lineTop = this.getPaddingTop()+textBounds[0].height()+4+padding;
                lineRight = this.getWidth();
                str = labelInfo.getTexts().get(0);

                paint.setStrokeWidth(4);
                canvas.drawLine(lineLeft,lineTop,lineRight,lineTop,paint);
                canvas.drawText(str,lineLeft+textMargin,lineTop-padding,paint);
                if(txtCount>1) {
                    float bottomY = this.getHeight() - this.getPaddingBottom();
                    canvas.drawLine(lineLeft,lineTop,lineLeft,bottomY,paint);
                    if(txtCount>2) {
                        str = labelInfo.getTexts().get(1);
                        lineLeft = offset.x;
                        lineRight = lineLeft + textMargin*2 + textBounds[1].width()+this.getPaddingLeft();
                        lineTop = offset.y;
                        canvas.drawLine(lineLeft,lineTop,lineRight,lineTop,paint);
                        canvas.drawText(str,lineLeft + textMargin,lineTop-padding,paint);
                        str = labelInfo.getTexts().get(2);
                        lineLeft = offset.x;
                        lineRight = lineLeft + textMargin*2 + textBounds[2].width() + this.getPaddingLeft();
                        canvas.drawLine(lineLeft,bottomY,lineRight,bottomY,paint);
                        canvas.drawText(str,lineLeft + textMargin,bottomY-padding,paint);
                    } else {
                        str = labelInfo.getTexts().get(1);
                        lineLeft = offset.x;
                        lineRight = lineLeft + textMargin*2 + textBounds[1].width() + this.getPaddingLeft();
                        canvas.drawLine(lineLeft,bottomY,lineRight,bottomY,paint);
                        canvas.drawText(str,lineLeft + textMargin,bottomY-padding,paint);
                    }
                }

                break;
        }



    }

    /**
     * Width is the widest text plus paddings, two textMargins and 28 for the dot. Height is one
     * row plus room for the dot, or three rows with two lineSpacings when there are several texts.
     * Example at density 2, no padding, one text 100 by 20: width 176, lTxtHeight 36, height 64,
     * and the dot for style 1 at (148, 36).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Log.d("viewload", "onMeasure");

        int txtCount = textBounds.length;


        int width = this.getPaddingLeft()+this.getPaddingRight()+textMargin*2;
        int widths[] = new int[txtCount];
        for(int x=0;x<txtCount;x++) {
            widths[x] = textBounds[x].width();
        }

        // Sorting only serves to find the widest text at index txtCount-1, so at least one text is
        // required.
        Arrays.sort(widths);
        width = width+ 28+widths[txtCount -1];



        int height;
        height = this.getPaddingTop()+this.getPaddingBottom();

        int lTxtHeight = textBounds[0].height()+4+padding;

        if(txtCount>1) {
            height += lTxtHeight*3 + 2*lineSpacing;
        }else {
            height += lTxtHeight+16+12;
        }

        switch (this.labelInfo.style ) {
            case 1:
                offset.x = width - 12 - 16 - this.getPaddingRight();
                if(txtCount>1) {
                    offset.y = height-this.getPaddingBottom()-lTxtHeight-lineSpacing;
                }else {
                    offset.y = height-this.getPaddingBottom()-12-16;
                }
                break;
            case 2:
                offset.x = this.getPaddingRight() + 28;
                if(txtCount>1) {
                    offset.y = height-this.getPaddingBottom()-lTxtHeight-lineSpacing;
                } else {
                    offset.y = height-this.getPaddingBottom()-12-16;
                }
                break;
        }

        setMeasuredDimension(width,height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取当前手指点击位置
        float dx = event.getRawX();
        float dy = event.getRawY();
        float ox = event.getX();
        float oy = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ox;
                touchDownY = oy;
                touchRawX = dx;
                touchRawY = dy;
                if(this.moveEnabled) {
                    if(parentScreenY == 0) {
                        int[] pos = new int[2];
                        ((View)this.getParent()).getLocationOnScreen(pos);
                        parentScreenY = pos[1];
                        parentScreenX = pos[0];
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(this.moveEnabled) {
                    onDrag(dx,dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if(dx == touchRawX && dy == touchRawY) {
                    if(ox>hitRect.left&&ox<hitRect.right&&oy>hitRect.top&&oy<hitRect.bottom) {
                        if(this.changeEnabled) {
                            switchSide();
                        }
                        return true;
                    }else {
                        if(this.clickListener != null) {
                            this.clickListener.onLabelEvent(this);
                        }
                    }
                }



                break;
        }

        //调用父类方法处理一般事件
        return super.onTouchEvent(event);
    }
}
