/*
 * Draws a 5-pixel underline in the text's own color beneath the text, but only when the current
 * text color equals one fixed color value. onMeasure stores the measured height, and onDraw uses
 * it to place the line just above the bottom padding.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class ColorTextView extends TextView {

    private Paint paint = null;
    /**
     * Written by onMeasure and read by onDraw; it stays 0 until the first measure pass.
     */
    private int measuredHeight = 0;
    private int measuredWidth = 0;
    private int lineOffset = 0;
    private int textWidth;
    private TextPaint textPaint;

    public ColorTextView(Context context) {
        super(context);
        paint = new Paint();
        textPaint = new TextPaint();
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        textPaint = new TextPaint();
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        textPaint = new TextPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 文字为高亮颜色时，在文字下方画一条同色的下划线
        if (getCurrentTextColor() == -1763243) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            textPaint.setTextSize(getTextSize());
            // The width covers the whole text as one string at the view's text size, so the line
            // runs from the left padding to the end of that measured run.
            textWidth = (int) textPaint.measureText(getText().toString());
            paint.setColor(getCurrentTextColor());
            paint.setStrokeWidth(5);
            int left = getPaddingLeft();
            // Example: a measured height of 100 with a bottom padding of 10 puts the line at y =
            // 90.
            int bottom = measuredHeight - getPaddingBottom();
            canvas.drawLine(left, bottom, left + textWidth, bottom, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

}
