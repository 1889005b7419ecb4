/*
 * Draws a tab strip's underline. A thin bar spans the full width in the unselected color, and over
 * it a block one tab wide is drawn in the selected color. The block's position comes from the
 * scroll position and offset stored on the owning indicator, and both colors are read once at
 * construction.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

class TabIndicatorView extends View {
	private Paint indicatorPaint;
	private Paint dividerPaint;
	final TabPageIndicator indicator;

	public TabIndicatorView(TabPageIndicator indicator, Context context) {
		super(context);
		this.indicator = indicator;
		indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		indicatorPaint.setColor(indicator.selectedColor);
		dividerPaint.setColor(indicator.unselectedColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With indicatorHeight 6 and tabDividerWidth 2, the thin bar spans y 4 to 6. Math.abs
		// keeps the top non-negative when the divider is the thicker of the two.
		int space = (int) indicator.indicatorHeight
				- (int) indicator.tabDividerWidth;
		canvas.drawRect(0, Math.abs(space), getWidth(),
				(int) indicator.indicatorHeight, dividerPaint);
		// For maxTabWidth 120 at position 2 with offset 0.5, the block covers x 300 to 420.
		float left = indicator.maxTabWidth
				* (indicator.lastPosition + indicator.lastPositionOffset);
		canvas.drawRect(left, 0,
				left + indicator.maxTabWidth,
				(int) indicator.indicatorHeight, indicatorPaint);
	}
}
