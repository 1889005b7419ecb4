/*
 * Carries a list of GroupPuraseModel entries as the data of a BaseModel subclass, with plain
 * accessors.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class CommonGroupProduceModels extends BaseModel {

	List<GroupPuraseModel> data;

	public List<GroupPuraseModel> getData() {
		return data;
	}

	public void setData(List<GroupPuraseModel> data) {
		this.data = data;
	}

}
