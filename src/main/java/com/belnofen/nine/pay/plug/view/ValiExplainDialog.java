/*
 * Titleless panel dialog that inflates the validation explanation layout and gives its root the
 * requested width and height. Any key press or touch dismisses it and resets the background alpha
 * to 1 through DialogUtil, passing no activity.
 */
package com.belnofen.nine.pay.plug.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

public class ValiExplainDialog extends Dialog {
	private Context context;

	/**
	 * Instantiates a new explanation dialog.
	 * 
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public ValiExplainDialog(Context context, int width, int height) {
		super(context, android.R.style.Theme_Light_Panel);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(context, "plug3_explain_vali"), null);
		// These RelativeLayout parameters carry the caller's width and height onto the inflated
		// root before it becomes the content view.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layout.setLayoutParams(layoutParams);
		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		dismiss();
		DialogUtil.setBackgroundAlpha(null, 1f);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch anywhere dismisses the dialog, and the event is still passed on to Dialog's
		// default handling afterwards.
		dismiss();
		DialogUtil.setBackgroundAlpha(null, 1f);
		return super.onTouchEvent(event);
	}
}
