/*
 * Carries one InsideLetterModel as the data field of a BaseModel subclass.
 */
package com.pelverio.hutao.model;

public class CommonInsideLetterModel extends BaseModel{

	InsideLetterModel data;

	public InsideLetterModel getData() {
		return data;
	}

	public void setData(InsideLetterModel data) {
		this.data = data;
	}

}
