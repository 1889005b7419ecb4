/*
 * View that draws the process_circle bitmap spinning continuously. Each draw rotates the bitmap by
 * an angle that grows 2 degrees per frame, sleeps 5 ms, then invalidates to schedule the next
 * frame.
 */
package com.belnofen.nine.pay.plug.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 旋转
 */
public class RotateBit extends View{
	private Context context;
	private Bitmap bitmap;
	private Matrix matrix;
	private int angle = 0;

	public RotateBit(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		bitmap = BitmapFactory.decodeResource(getResources(),
				ResourceUtil.getDrawableId(this.context, "process_circle"));
		matrix = new Matrix();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int x = (int) (0 + bitmap.getWidth() / 2.0f);
		int y = 10;
		matrix.setTranslate(x, y);
		// The rotation about the bitmap's center is applied before the translation, so the image
		// spins in place at offset (width / 2, 10).
		matrix.preRotate(angle % 360, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
		canvas.drawBitmap(bitmap, matrix, null);
		angle = angle + 2;
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Log.e("RotateBit", e.getMessage());
		}
		invalidate();
	}
}
