/*
 * Popup that displays the current pay order's amount, merchant, goods name, order number and time,
 * taken from PayHelper.getPayInfo(). The static show() resets the dialog state, dims the activity
 * to 0.5, builds a new popup and fills its text views. It then shows the popup centered. The close
 * button's listener undoes the dimming and dismisses the popup.
 */
package com.belnofen.nine.pay.plug.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

/**
 * 订单详情页
 */
public class OrderDetailPopup extends PopupWindow implements PopupWindow.OnDismissListener {
	View contentView;
	Button closeButton;
	private static OrderDetailPopup instance;
	private TextView amountText, merchantText, goodsNameText, orderNoText, timeText;

	public OrderDetailPopup(Activity context, View parent, int width) {
		// A height of -2 is WRAP_CONTENT, so the popup is as tall as its content while its width
		// is fixed by the caller.
		super(parent, width, -2);
		contentView = context.getLayoutInflater().inflate(
				ResourceUtil.getLayoutId(context, "plug3_dialog_order_detail"), null);
		setContentView(contentView);
		closeButton = (Button) contentView.findViewById(ResourceUtil.getViewId(
				context, "btn_close"));
		amountText = ((TextView) contentView.findViewById(ResourceUtil.getViewId(context, "tv_amount")));
		merchantText = ((TextView) contentView.findViewById(ResourceUtil.getViewId(context, "tv_merchant")));
		goodsNameText = ((TextView) contentView.findViewById(ResourceUtil.getViewId(context, "tv_goodname")));
		orderNoText = ((TextView) contentView.findViewById(ResourceUtil.getViewId(context, "tv_mxorder")));
		timeText = ((TextView) contentView.findViewById(ResourceUtil.getViewId(context, "tv_datetime")));
		closeButton.setOnClickListener(new OrderDetailCloseListener(this, context));
	}

	public static void show(final Activity activity, final View parent, final int width) {
		DialogUtil.resetDialogState(activity);
		DialogUtil.setBackgroundAlpha(activity, 0.5f);
		// Each call builds a fresh popup and stores it in the static field, so the field refers to
		// the most recently shown one.
		instance = new OrderDetailPopup(activity, parent, width);
		// The order returned here must be non-null, or filling the first text view throws a
		// NullPointerException.
		OrderBean payOrder= PayHelper.getPayInfo();
		instance.amountText.setText(payOrder.getAmount());
		instance.merchantText.setText(payOrder.getMxName());
		instance.goodsNameText.setText(payOrder.getGoodsName());
		instance.orderNoText.setText(payOrder.getOrderSno());
		instance.timeText.setText(payOrder.getOrderTime());
		instance.showAtLocation(instance.contentView, Gravity.CENTER, 1, 0);
	}

	@Override
	public void onDismiss() {
		DialogUtil.setBackgroundAlpha(null, 1f);
		dismiss();
	}
}
