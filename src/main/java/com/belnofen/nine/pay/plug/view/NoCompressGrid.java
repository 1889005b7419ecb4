/*
 * GridView that always expands to show every row instead of scrolling within a limited height.
 */
package com.belnofen.nine.pay.plug.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public final class NoCompressGrid extends GridView{
	public NoCompressGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height limit is shifted right by two because MeasureSpec keeps its mode in the top
		// two bits.
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
