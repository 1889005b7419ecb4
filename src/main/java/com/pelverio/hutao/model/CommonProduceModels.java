/*
 * Carries a list of BaseProdectModel as the data of a BaseModel subclass, with plain accessors.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class CommonProduceModels extends BaseModel {

	List<BaseProdectModel> data;

	public List<BaseProdectModel> getData() {
		return data;
	}

	public void setData(List<BaseProdectModel> data) {
		this.data = data;
	}

}
