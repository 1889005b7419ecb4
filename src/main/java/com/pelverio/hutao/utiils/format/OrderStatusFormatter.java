/*
 * Turns an order's main status, payment status and delivery status codes into a Chinese display
 * label by testing conditions in a fixed order against the enum codes.
 */
package com.pelverio.hutao.utiils.format;

import com.pelverio.hutao.configer.enums.OrderDistributionStaus;
import com.pelverio.hutao.configer.enums.OrderPayStaus;
import com.pelverio.hutao.configer.enums.OrderStaus;

/**
 * 类说明:订单状态format
 */
public class OrderStatusFormatter {

	public static String statusText(int staus, int payStatus, int distStatus) {
		// Input that matches no branch returns the empty string.
		String statusText = "";
		// The first three branches require a main status at or below the pay code and are tested
		// first, so those payment and delivery combinations are labeled before the completion,
		// failure and refund checks.
		if (staus <= OrderStaus.pay.getStaus()
				&& payStatus == OrderPayStaus.Unpaid.getStaus()) {
			statusText = "等待付款";
		} else if (staus <= OrderStaus.pay.getStaus()
				&& payStatus == OrderPayStaus.Payment.getStaus()
				&& distStatus == OrderDistributionStaus.NonDelivery.getStaus()) {
			statusText = "等待发货";
		} else if (staus <= OrderStaus.pay.getStaus()
				&& payStatus == OrderPayStaus.Payment.getStaus()
				&& (distStatus == OrderDistributionStaus.Delivered.getStaus() || distStatus == OrderDistributionStaus.PartDelivered
						.getStaus())) {
			statusText = "等待收货";
		} else if (staus == OrderStaus.complete.getStaus()) {
			statusText = "订单完成";
		} else if (staus < OrderStaus.complete.getStaus()) {
			statusText = "订单失败";
		} else if (staus >= OrderStaus.refund.getStaus()) {
			statusText = "订单退款";
		}
		return statusText;
	}
}
