package com.pelverio.hutao.android.label;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签信息
 */
public class AltLabelInfo {
	public float posX;

	public String tag;

	private List<String> lines;
	private Rect[] textBounds;

	public float posY;

	public String text = "";

	public int style = 1;

	private String emptyIfNull(String text) {
		return new StringBuffer().append(
				TextUtils.isEmpty(text) ? "" : text).toString();
	}

	public List<String> getLines() {
		if (lines != null) {
			return lines;
		} else
			lines = new ArrayList<String>();
		String text = emptyIfNull(this.text);
		if (!TextUtils.isEmpty(text)) {
			lines.add(text);
		}
		return lines;
	}

	public Rect[] measureLines(Paint paint) {
		if (textBounds == null) {
			List<String> lines = getLines();
			int linesSize = lines.size();
			textBounds = new Rect[linesSize];
			for (int i = 0; i < linesSize; i++) {
				Rect bounds = new Rect();
				String text = lines.get(i);
				paint.getTextBounds(lines.get(i), 0, text.length(), bounds);
				textBounds[i] = bounds;
			}
		}
		return textBounds;
	}

	@Override
	public String toString() {
		return tag + "," + text + "," + posX + "," + posY + "," + style;
	}
}
