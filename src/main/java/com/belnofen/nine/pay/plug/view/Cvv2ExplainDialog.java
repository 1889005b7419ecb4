/*
 * Titleless panel dialog that inflates and shows the CVV2 explanation layout. Any key press or
 * touch dismisses it and resets the background alpha to 1 through DialogUtil, passing no activity.
 */
package com.belnofen.nine.pay.plug.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.LinearLayout;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

public class Cvv2ExplainDialog extends Dialog {

	/**
	 * Instantiates a new explanation dialog.
	 */
	public Cvv2ExplainDialog(Context context, int width, int height) {
		super(context, android.R.style.Theme_Light_Panel);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(context, "plug3_explain_cvv2"), null);
		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The dialog is dismissed first, and the key event is then still handed to Dialog's
		// default handling.
		dismiss();
		DialogUtil.setBackgroundAlpha(null, 1f);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dismiss();
		DialogUtil.setBackgroundAlpha(null, 1f);
		return super.onTouchEvent(event);

	}
}
