/*
 * Draws plain divider rectangles for a RecyclerView's visible children during onDraw. Orientation
 * 1, the default, places a strip under each child across the parent's padded width. Any other
 * value places a strip to the right of each child across the padded height. setDividerSize sets
 * the thickness, and setColor sets the paint's color; until then the paint keeps its default
 * color.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Paint dividerPaint;

	private int orientation;

	private int dividerSize;

	private int color;

	public DividerItemDecoration() {
		this(1);
	}

	public DividerItemDecoration(int orientation) {
		this.orientation = orientation;
		dividerPaint = new Paint();
	}

	public void setColor(int color) {
		this.color = color;
		dividerPaint.setColor(color);
	}

	/**
	 * dividerSize starts at 0, so until it is set every strip has zero thickness.
	 */
	public void setDividerSize(int dividerSize) {
		this.dividerSize = dividerSize;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (orientation == 1) {
			drawHorizontal(c, parent);
		} else {
			drawVertical(c, parent);
		}
	}

	protected void drawVertical(Canvas c, RecyclerView parent) {

		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// The strip begins at the child's right edge plus its right margin. For right 300,
			// margin 4 and size 2, it covers x 304 to 306.
			final int right = child.getRight() + params.rightMargin;
			final int left = right;
			c.drawRect(left, top, left + dividerSize, bottom, dividerPaint);
		}
	}

	protected void drawHorizontal(Canvas c, RecyclerView parent) {

		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// For bottom 200, margin 8 and size 2, the strip covers y 208 to 210.
			final int top = child.getBottom() + params.bottomMargin;
			c.drawRect(left, top, right, top + dividerSize, dividerPaint);
		}
	}

}
