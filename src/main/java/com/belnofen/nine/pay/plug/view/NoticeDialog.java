/*
 * Modal notice dialog that shows a title, a message, and one or two buttons. show() dims the
 * owning Activity's background to 0.5 and disables cancelling, and dismiss() restores the alpha to
 * 1. Each button click goes to its listener when one is set, otherwise it dismisses the dialog.
 * The context must be an Activity, because it is cast to one whenever the alpha changes.
 */
package com.belnofen.nine.pay.plug.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

public class NoticeDialog extends Dialog implements android.view.View.OnClickListener {
	private BackListener backListener;
	private ConfirmListener confirmListener;
	private Button confirmButton, backButton;
	private Context context;

	/**
	 * btnNum 0 shows only the confirm button with the single-button background. btnNum 1 also
	 * shows the back button and the divider image. Any other value leaves the layout's own
	 * visibility and backgrounds.
	 */
	public NoticeDialog(Context context, int btnNum, int msgType, String title, String msg) {
		super(context, android.R.style.Theme_Light_Panel);
		this.context = context;
		initViews(context, btnNum, msgType, title, msg);
	}

	private void initViews(Context context, int btnType, int msgType, String msgTitle, String msg) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceUtil.getLayoutId(context, "plug3_dialog_notice"));
		TextView msgText = (TextView) findViewById(ResourceUtil.getViewId(context, "msg_notice_title"));
		TextView msgContextText = (TextView) findViewById(ResourceUtil.getViewId(context,
				"msg_notice_msg"));
		ImageView leftButton3 = (ImageView) findViewById(ResourceUtil.getViewId(context,
				"img_line"));
		confirmButton = (Button) findViewById(ResourceUtil.getViewId(context,
				"btn_confirm"));
		backButton = (Button) findViewById(ResourceUtil.getViewId(context, "btn_back"));
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		msgText.setText(msgTitle);
		msgContextText.setText(msg);
		switch (btnType) {
		case 0:// 单个按钮
			confirmButton.setBackgroundDrawable(context.getResources().getDrawable(
					ResourceUtil.getDrawableId(context, "alertdialog_single_selector")));
			backButton.setVisibility(View.GONE);
			leftButton3.setVisibility(View.GONE);
			break;
		case 1:// 两个按钮
			confirmButton.setBackgroundDrawable(context.getResources().getDrawable(
					ResourceUtil.getDrawableId(context, "alertdialog_left_selector")));
			backButton.setVisibility(View.VISIBLE);
			leftButton3.setVisibility(View.VISIBLE);
			break;
		}
	}

	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		DialogUtil.setBackgroundAlpha((Activity) context, 1f);
	}

	@Override
	public void onClick(View v) {
		// When a confirm listener is set, the dialog stays open, and that listener is responsible
		// for dismissing it. Any click that is not on the confirm button is treated as back.
		if (v == confirmButton) {
			if (confirmListener != null) {
				confirmListener.onConfirm();
			} else {
				DialogUtil.setBackgroundAlpha((Activity) context, 1f);
				dismiss();
			}
		} else {
			if (backListener != null) {
				backListener.onBack();
			} else {
				DialogUtil.setBackgroundAlpha((Activity) context,  1f);
				dismiss();
			}
		}
	}

	@Override
	public void show() {
		super.show();
		DialogUtil.setBackgroundAlpha((Activity) context, 0.5f);
		// Turning off cancelling means the back key no longer closes the dialog, so it can only be
		// closed through its buttons or dismiss().
		setCancelable(false);
	}
}
