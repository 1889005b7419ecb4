/*
 * Carries one BaseOrderModel in the data field of a BaseModel subclass.
 */
package com.pelverio.hutao.model;

public class CommonBaseOrderModel extends BaseModel {

	BaseOrderModel data;

	public BaseOrderModel getData() {
		return data;
	}

	public void setData(BaseOrderModel data) {
		this.data = data;
	}

}
