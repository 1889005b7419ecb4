/*
 * Holds a list of BaseConformOrdermodel together with act_pay_sum, kept as text, in a BaseModel
 * subclass.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class ConformOrderModel extends BaseModel {

	/**
	 * Stored as a String, so callers must parse it before any arithmetic.
	 */
	String act_pay_sum;

	List<BaseConformOrdermodel> data;

	public String getAct_pay_sum() {
		return act_pay_sum;
	}

	public List<BaseConformOrdermodel> getData() {
		return data;
	}

	public void setAct_pay_sum(String act_pay_sum) {
		this.act_pay_sum = act_pay_sum;
	}

	public void setData(List<BaseConformOrdermodel> data) {
		this.data = data;
	}

}
