/*
 * Starts payment for every order held by PayMentActivity when the pay button is clicked. It joins
 * the order ids with underscores and sums their final amounts. It then branches on
 * activity.payTypeIndex: 0 signs an Alipay order string and hands it to PayTaskRunnable on a new
 * thread, 1 runs WeixinPayTask, and 2 fills a ProductDetail for activity.startBelleRio. The
 * activity's orderModels, orderCount, payType and payTypeIndex must already be set;
 * PayStyleCallback sets the last two.
 */
package com.pelverio.hutao.android.ui.activity.pay;

import android.view.View;

import com.base.platform.util.Logger;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.utiils.android.platform.pay.AlipayOrderBuilder;
import com.bellerio.paybank.ProductDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PayClickListener implements View.OnClickListener {
	final PayMentActivity activity;

	PayClickListener(PayMentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Nothing is paid until every expected order has been loaded; a mismatch is only logged.
		if (activity.orderModels.size() != activity.orderCount) {
			Logger.logError("zhifu amount==数量不一样=" + activity.orderModels.size() + "   "
					+ activity.orderCount);
			return;
		}
		StringBuilder orderBuilder = new StringBuilder();
		double amount = 0;
		for (CommonBaseOrderModel orderModel : activity.orderModels) {
			orderBuilder.append(orderModel.getData().getOrderId()).append("_");
			// Final sums are parsed as doubles, so "10.5" and "4.5" give 15.0; a non-numeric sum
			// throws out of onClick.
			amount += Double.parseDouble(orderModel.getData().getAct_final_sum());
		}
		// Removes the trailing underscore, so ids 11 and 12 become "11_12".
		orderBuilder.delete(orderBuilder.length() - 1, orderBuilder.length());
		String orderIds = orderBuilder.toString();
		// 如果是12则为支付宝
		if (activity.payTypeIndex == 0) {
			try {
				// 构造PayInfo对象
				String info = AlipayOrderBuilder.buildOrderInfo("商品", "详细描述", String.valueOf(amount),
						orderIds, activity.payType);
				// 得到签名字符串
				String sign = AlipayOrderBuilder.sign(info);
				try {
					sign = URLEncoder.encode(sign, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The signature is URL-encoded, wrapped in quotes and followed by the sign-type
				// parameter to form the string sent to the Alipay SDK.
				String payInfo = info + "&" + "sign=" + "\"" + sign + "\"" + "&" + AlipayOrderBuilder.getSignTypeParam();
				// The pay call runs off the main thread, and its result returns through
				// activity.handler as message 1.
				Runnable payRunnable = new PayTaskRunnable(this, payInfo);
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			} catch (Exception e) {
				Logger.error(e.getLocalizedMessage(), e);
			}
		} else if (activity.payTypeIndex == 1) {
			// 调用微信支付接口
			new WeixinPayTask(activity, Integer.parseInt(activity.payType)).execute();
		} else if (activity.payTypeIndex == 2) {
			ProductDetail productDetail = new ProductDetail();
			productDetail.shop = "示例商城";
			productDetail.subject = "示例海外购";
			productDetail.body = "示例海外购";
			productDetail.price = String.valueOf(amount);
			productDetail.userid = UserPrefs.getInstance().getUid();
			productDetail.resId = 32;
			productDetail.cardType = "1";
			productDetail.channel = "";
			productDetail.goodType = "1";
			// Only activity.orderModel's order code goes into the note, even when several orders
			// were summed into the price.
			productDetail.note = activity.orderModel.getData().getOrderCode();
			activity.startBelleRio(productDetail,String.valueOf(amount));
		}
	}

}
