/*
 * Carries one BaseProdectModel as the data field of a BaseModel subclass.
 */
package com.pelverio.hutao.model;

public class CommonProduceModel extends BaseModel {

	BaseProdectModel data;

	public BaseProdectModel getData() {
		return data;
	}

	public void setData(BaseProdectModel data) {
		this.data = data;
	}
	
}
