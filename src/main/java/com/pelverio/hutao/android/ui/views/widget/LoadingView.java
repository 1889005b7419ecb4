/*
 * Draws a progress overlay. A translucent dark band covers the top of the view and shrinks as
 * progress grows, a transparent band fills the rest, and the percentage text is drawn near the
 * center. setProgress stores the value and asks for a redraw.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    private Paint paint;
    Context context;
    int progress = 0;

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        paint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#70000000"));
        // The dark band ends at height - height * progress / 100 in integer math. For a height of
        // 200 and progress 25, it covers 0 to 150, and the clear band covers 150 to 200.
        canvas.drawRect(0, 0, getWidth(), getHeight() - getHeight()
                * progress / 100, paint);
        paint.setColor(Color.parseColor("#00000000"));
        canvas.drawRect(0, getHeight() - getHeight() * progress / 100,
                getWidth(), getHeight(), paint);

        paint.setTextSize(30);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(2);
        Rect r = new Rect();
        // Measuring the widest label, 100%, fixes the x position so the text does not shift as the
        // digits change; y is the text baseline at half height.
        String text = "100%";
        paint.getTextBounds(text, 0, text.length(), r);
        canvas.drawText(progress + "%", getWidth() / 2 - r.width() / 2,
                getHeight() / 2, paint);
    }

    /**
     * 
     * setProgress(进度). <br/>
     * 
     * @param progress
     *            进度
     */
    public void setProgress(int progress) {
        // postInvalidate may be called from a non-UI thread. The value is stored as given, without
        // clamping to 0–100.
        this.progress = progress;
        // 设置完进度后，调用onDraw()去画当前操作后的progress.
        postInvalidate();
    }

}
