package com.pelverio.hutao.android.ui.views.widget.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one row per added item and a cancel row. The rows are built in code, so the
 * sheet needs no layout resource.
 */
public class ActionSheetDialog {
	private Context context;
	Dialog dialog;
	private LinearLayout content;
	private List<SheetItem> sheetItems = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String title, SheetItemColor color,
			SheetItemClickListener listener) {
		sheetItems.add(new SheetItem(this, title, color, listener));
		return this;
	}

	public void show() {
		// Positions passed to the listeners start at 1, in the order the items were added.
		for (int i = 1; i <= sheetItems.size(); i++) {
			SheetItem item = sheetItems.get(i - 1);
			TextView row = createRow(item.title);
			row.setTextColor(Color.parseColor(item.color.color));
			row.setOnClickListener(new ItemClickListener(this, item.listener, i));
			content.addView(row);
		}
		TextView cancel = createRow("取消");
		cancel.setTextColor(Color.GRAY);
		cancel.setOnClickListener(new CancelClickListener(this));
		content.addView(cancel);
		dialog.show();
	}

	private TextView createRow(String text) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setTextSize(18);
		row.setGravity(Gravity.CENTER);
		int height = (int) (48 * context.getResources().getDisplayMetrics().density);
		row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		return row;
	}

	public enum SheetItemColor {
		Blue("#037BFF");

		final String color;

		SheetItemColor(String color) {
			this.color = color;
		}
	}
}
