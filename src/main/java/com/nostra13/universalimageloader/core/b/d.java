/*
 * Draws a bitmap clipped to a rounded rectangle by painting the rectangle with a BitmapShader. The
 * constructor records the bitmap area inset by the margin. onBoundsChange insets the bounds by the
 * same margin and maps one rectangle onto the other through the shader matrix. draw then fills
 * that area with the corner radius.
 */
package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Drawable with rounded corners.
 * 使用BitmapShader实现的圆角,通过setShader设置一张图片
 */
public class d extends Drawable {

    protected final float a_3; //圆角半径
    protected final int a_4;

    /**
     * Stays empty until onBoundsChange runs, so drawing before bounds are set paints nothing.
     */
    protected final RectF a = new RectF();   //绘制区域
    protected final Paint a_6;
    //图片Rect
    protected final RectF b;
    //Bitmap Shader渲染
    protected final BitmapShader a_5;

    /**
     * Creates a new instance.
     * @param bitmap       Bitmap to paint
     * @param cornerRadius Radius of corners in <b>pixels</b>  px单位
     * @param margin       Margin of the border in <b>pixels</b>    px单位
     */
    public d(Bitmap bitmap, int cornerRadius, int margin) {
        this.a_3 = cornerRadius;
        this.a_4 = margin;

        //设置shader
        a_5 = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //图片Rect
        b = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

        a_6 = new Paint();
        a_6.setAntiAlias(true);
        a_6.setShader(a_5);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(a, a_3, a_3, a_6);
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave transparent pixels, so the drawable cannot report itself opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        //设置绘制区域
        a.set(a_4, a_4, bounds.width() - a_4, bounds.height() - a_4);

        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setRectToRect(b, a, Matrix.ScaleToFit.FILL);

        a_5.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void setAlpha(int alpha) {
        a_6.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        a_6.setColorFilter(cf);
    }
}
