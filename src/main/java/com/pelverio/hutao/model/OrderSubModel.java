/*
 * Holds the reply to submitting an order: the order id and the amount to pay, both strings.
 */
package com.pelverio.hutao.model;

import com.google.gson.annotations.SerializedName;

/**
 * 提交订单，返回的信息
 */
public class OrderSubModel extends BaseModel {
	String act_pay_sum;
	/**
	 * The Gson annotation binds the JSON key order_id to this camel-case field.
	 */
	@SerializedName("order_id")
	String orderId;

	public String getAct_pay_sum() {
		return act_pay_sum;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setAct_pay_sum(String act_pay_sum) {
		this.act_pay_sum = act_pay_sum;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Prints only orderId and leaves out act_pay_sum.
	 */
	@Override
	public String toString() {
		return "OrderSubModel{" + "orderId='" + orderId + '\'' + '}';
	}
}
