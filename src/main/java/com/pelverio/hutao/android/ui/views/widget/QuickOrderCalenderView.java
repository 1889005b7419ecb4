package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month grid of the current month, drawn with CalendarPaintConfig. The first tap picks the start
 * day and the second the end day; the pair goes to the ValueSelectListener as yyyy-MM-dd.
 */
public class QuickOrderCalenderView extends View {

	private final CalendarPaintConfig config;
	private final Calendar month = Calendar.getInstance();
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	private int startDay;
	private int endDay;
	private ValueSelectListener listener;

	public QuickOrderCalenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		config = new CalendarPaintConfig(this);
		config.density = getResources().getDisplayMetrics().density;
		month.set(Calendar.DAY_OF_MONTH, 1);
	}

	public void setOnSelectDateLisener(ValueSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, (int) (width * 6 / 7f));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		config.viewWidth = w;
		config.viewHeight = h;
		config.initPaints();
	}

	private int firstColumn() {
		return month.get(Calendar.DAY_OF_WEEK) - 1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(config.backgroundColor);
		for (int i = 0; i < 7; i++) {
			drawCentered(canvas, config.weekNames[i], i, config.headerTop, config.headerHeight,
					config.lunarTextPaint);
		}
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int day = 1; day <= days; day++) {
			int cell = firstColumn() + day - 1;
			float top = config.headerTop + config.headerHeight + (cell / 7) * config.rowHeight;
			if (day == startDay || (startDay > 0 && day > startDay && day <= endDay)) {
				float left = (cell % 7) * config.cellWidth;
				canvas.drawRect(left, top, left + config.cellWidth, top + config.rowHeight,
						config.selectedFillPaint);
			}
			drawCentered(canvas, String.valueOf(day), cell % 7, top, config.rowHeight,
					config.solarTextPaint);
		}
		canvas.drawPath(config.gridPath, config.linePaint);
	}

	private void drawCentered(Canvas canvas, String text, int column, float top, float height,
			Paint paint) {
		float x = column * config.cellWidth + (config.cellWidth - paint.measureText(text)) / 2;
		float y = top + (height - paint.ascent() - paint.descent()) / 2;
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		float y = event.getY() - config.headerTop - config.headerHeight;
		if (y < 0) {
			return true;
		}
		int cell = (int) (y / config.rowHeight) * 7 + (int) (event.getX() / config.cellWidth);
		int day = cell - firstColumn() + 1;
		if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return true;
		}
		if (startDay == 0 || endDay != 0 || day < startDay) {
			startDay = day;
			endDay = 0;
		} else {
			endDay = day;
			if (listener != null) {
				listener.onValueSelected(dateText(startDay), dateText(endDay));
			}
		}
		invalidate();
		return true;
	}

	private String dateText(int day) {
		Calendar date = (Calendar) month.clone();
		date.set(Calendar.DAY_OF_MONTH, day);
		return format.format(date.getTime());
	}
}
