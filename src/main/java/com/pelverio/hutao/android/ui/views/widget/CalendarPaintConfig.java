/*
 * Holds the colors, paints, grid path and Sunday-first weekday labels a calendar view draws with.
 * The constructor fixes the colors. The caller must fill in viewWidth, viewHeight and density
 * before calling initPaints, which derives header height, row height and cell width from them. It
 * then builds every paint and the grid path anew, so calling it again after a size change rebuilds
 * everything.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.Log;

class CalendarPaintConfig {
	public int backgroundColor;
	public Paint linePaint;
	public Paint solarTextPaint;
	public Paint lunarTextPaint;
	public Paint noteTextPaint;
	public Paint circlePaint;
	int textColor;
	private int weekTextColor;
	public float headerHeight;
	public float headerTop;

	public float cellWidth;
	public float rowHeight;
	public float density;
	public Path gridPath;
	public Paint selectedFillPaint;

	public int viewHeight;
	public int viewWidth;
	public float strokeWidth;
	int gridColor;
	final QuickOrderCalenderView view;
	public String[] weekNames;
	public int holidayColor;
	public int todayColor;
	public int selectedColor;

	CalendarPaintConfig(QuickOrderCalenderView view) {
		this.view = view;
		backgroundColor = Color.parseColor("#FFFFFF");
		textColor = Color.BLACK;
		weekTextColor = Color.parseColor("#666666");
		gridColor = Color.parseColor("#CCCCCC");
		holidayColor = Color.RED;
		todayColor = Color.parseColor("#CCFFFF");
		selectedColor = Color.parseColor("#99CCFF");
		weekNames = new String[] { "周日", "周一", "周二", "周三", "周四", "周五",
				"周六" };
	}

	public void initPaints() {

		// The header is sized from a seventh of the height. For viewHeight 700, pre is 100 and
		// headerHeight is (100 + 30) * 0.7 = 91, so the six rows share the remaining 609 and
		// rowHeight is 101.5.
		float pre = viewHeight / 7f;
		headerTop = 0;
		headerHeight = (float) ((pre + pre * 0.3f) * 0.7);
		rowHeight = (viewHeight - headerTop - headerHeight) / 6;
		cellWidth = viewWidth / 7f;

		linePaint = new Paint();
		linePaint.setColor(this.gridColor);
		linePaint.setStyle(Paint.Style.STROKE);
		// Half a density-scaled pixel, floored at 1 so the grid never disappears. Density 1.5
		// gives 0.75, which is raised to 1, and density 3 gives 1.5. A density left at 0 also ends
		// at 1.
		strokeWidth = (float) (0.5 * density);
		strokeWidth = strokeWidth < 1 ? 1 : strokeWidth;
		linePaint.setStrokeWidth(strokeWidth);

		solarTextPaint = new Paint();
		solarTextPaint.setColor(textColor);
		solarTextPaint.setAntiAlias(true);

		// Text sizes follow the cells. With rowHeight 101.5 the day numbers get 40.6, notes get
		// 50.75, and the header text gets 0.6 of the header height.
		float textSize = rowHeight * 0.4f;
		Log.d("anCalendar", "text size:" + textSize);
		solarTextPaint.setTextSize(textSize);
		solarTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

		lunarTextPaint = new Paint();
		lunarTextPaint.setColor(textColor);
		lunarTextPaint.setAntiAlias(true);
		textSize = headerHeight * 0.6f;
		lunarTextPaint.setTextSize(textSize);
		lunarTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

		noteTextPaint = new Paint();
		noteTextPaint.setColor(textColor);
		noteTextPaint.setAntiAlias(true);
		textSize = rowHeight * 0.5f;
		noteTextPaint.setTextSize(textSize);
		noteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

		// The path starts at the origin, so its first segment is the top border. After it come the
		// header's bottom edge, five row separators and six inner column lines, each column line
		// running from the header top to the view's bottom.
		gridPath = new Path();
		gridPath.rLineTo(viewWidth, 0);

		gridPath.moveTo(0, headerTop + headerHeight);
		gridPath.rLineTo(viewWidth, 0);
		for (int i = 1; i < 6; i++) {
			gridPath.moveTo(0, headerTop + headerHeight + i * rowHeight);
			gridPath.rLineTo(viewWidth, 0);
			gridPath.moveTo(cellWidth * i, headerTop);
			gridPath.rLineTo(0, viewHeight - headerTop);
		}
		gridPath.moveTo(cellWidth * 6, headerTop);
		gridPath.rLineTo(0, viewHeight - headerTop);

		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		circlePaint.setColor(weekTextColor);

		selectedFillPaint = new Paint();
		selectedFillPaint.setAntiAlias(true);
		selectedFillPaint.setStyle(Paint.Style.FILL);
		selectedFillPaint.setColor(selectedColor);
	}

}
