/*
 * Builds an alert-style dialog from an inflated layout, with an optional title, message, custom
 * content views and up to two buttons. build() must run first: it inflates the views, hides them
 * all and creates the Dialog that every setter and setCancelable dereference. The setters fill in
 * text and listeners and raise flags. show() then makes visible only what those flags ask for,
 * before showing the dialog. Each button's listener object keeps this instance and dismisses
 * through its package-visible dialog field.
 */
package com.pelverio.hutao.android.ui.views.widget.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverio.hutao.R;

public class ActionSheetDialog2 {
	private Context context;
	/**
	 * Package-visible so the Default, Positive and Negative click listeners can dismiss it; it
	 * stays null until build() runs.
	 */
	Dialog dialog;

	private TextView titleView;
	private TextView messageView;
	private ImageView titleImage;
	private Button confirmButton;
	private Button cancelButton;
	private LinearLayout menuLayout;
	private LinearLayout menuContainer;
	/**
	 * Captured in the constructor and read only in build() to size the dialog width.
	 */
	private Display display;

	/**
	 * Raised by the setters and read only by applyVisibility() when show() is called.
	 */
	private boolean hasTitle = false;
	private boolean hasMessage = false;
	private boolean hasConfirm = false;
	private boolean hasCancel = false;
	private boolean hasMenu = false;

	public ActionSheetDialog2(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Reverses the GONE state that build() gave every view, using the flags set so far. The button
	 * layout falls into four cases: no button, both, positive only or negative only. A lone button
	 * gets the alert background.
	 */
	private void applyVisibility() {

		if (hasTitle) {
			titleView.setVisibility(View.VISIBLE);
		}

		if (hasMessage) {
			messageView.setVisibility(View.VISIBLE);
		}

		if (hasMenu) {
			menuContainer.setVisibility(View.VISIBLE);
		}
		// With no button configured, a confirm button labelled "确定" is added whose listener only
		// dismisses the dialog.
		if (!hasConfirm && !hasCancel) {
			confirmButton.setText("确定");
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton
					.setBackgroundResource(R.drawable.btn_dialog_alert);
			confirmButton.setOnClickListener(new DefaultClickListener(this));
		}
		if (hasConfirm && hasCancel) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton
					.setBackgroundResource(R.drawable.btn_dialog);

			cancelButton.setVisibility(View.VISIBLE);
			cancelButton
					.setBackgroundResource(R.drawable.btn_dialog_cancel);
			// The image is revealed only in the two-button case.
			titleImage.setVisibility(View.VISIBLE);
		}

		if (hasConfirm && !hasCancel) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton
					.setBackgroundResource(R.drawable.btn_dialog_alert);
		}

		if (!hasConfirm && hasCancel) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton
					.setBackgroundResource(R.drawable.btn_dialog_alert);
		}

	}


	/**
	 * Must be called before any other method. Calling it again replaces every view and the Dialog,
	 * discarding text and views set earlier.
	 */
	public ActionSheetDialog2 build() {
		View view = LayoutInflater.from(context).inflate(
                R.layout.hutaotao_dialog_alertdialog2, null);

		menuLayout = (LinearLayout) view
				.findViewById(R.id.lLayout_bg_dialog);
		titleView = (TextView) view
				.findViewById(R.id.txt_title_dialog);
		titleView.setVisibility(View.GONE);
		messageView = (TextView) view
				.findViewById(R.id.txt_msg_dialog);
		messageView.setVisibility(View.GONE);
		cancelButton = (Button) view
				.findViewById(R.id.btn_cancel_dialog);
		cancelButton.setVisibility(View.GONE);
		confirmButton = (Button) view
				.findViewById(R.id.btn_confirm_dialog);
		confirmButton.setVisibility(View.GONE);
		titleImage = (ImageView) view
				.findViewById(R.id.img_line2_dialog);
		titleImage.setVisibility(View.GONE);
		menuContainer = (LinearLayout) view
				.findViewById(R.id.container_dialog);
		menuContainer.setVisibility(View.GONE);

		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		// The width is 85% of the display width, truncated by the int cast: 1080 px gives 918.
		menuLayout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}


	public ActionSheetDialog2 addView(View view) {

		hasMenu = true;

		// A null view adds nothing, yet hasMenu is still raised.
		if(view == null){
			menuContainer.setVisibility(View.GONE);
		} else{
			// Views are appended in call order, each at full width and its own height.
			menuContainer.addView(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		return this;
	}

	public ActionSheetDialog2 setTitle(String title) {

		hasTitle = true;

		// An empty title is replaced by the placeholder "标题".
		if ("".equals(title)) {
			titleView.setText("标题");
		} else {
			titleView.setText(title);
		}
		return this;
	}

	public ActionSheetDialog2 setPositiveButton(String title, final View.OnClickListener listener) {

		hasConfirm = true;

		if ("".equals(title)) {
			confirmButton.setText("确定");
		} else {
			confirmButton.setText(title);
		}

		// A click runs the caller's listener and then dismisses. The wrapper calls the listener
		// unconditionally, so it must not be null.
		confirmButton.setOnClickListener(new PositiveClickListener(this,listener));

		return this;
	}



	public ActionSheetDialog2 setCancelable(boolean cancel) {
		// Relies on build() having created the dialog.
		dialog.setCancelable(cancel);
		return this;
	}

	public void show() {
		// Visibility is applied here rather than in the setters, so setters called in any order
		// before show() all take effect.
		applyVisibility();
		dialog.show();
	}

	public ActionSheetDialog2 setMessage(String msg) {

		hasMessage = true;

		if ("".equals(msg)) {
			messageView.setText("内容");
		} else {
			messageView.setText(msg);
		}

		return this;
	}

	/**
	 * An empty label falls back to "取消". A click runs the listener and then dismisses, as with the
	 * positive button.
	 */
	public ActionSheetDialog2 setNegativeButton(String title, final View.OnClickListener listener) {

		hasCancel = true;

		if ("".equals(title)) {
			cancelButton.setText("取消");
		} else {
			cancelButton.setText(title);
		}

		cancelButton.setOnClickListener(new NegativeClickListener(this,listener));
		return this;
	}
}
