/*
 * Carries one int count as data in a BaseModel subclass; it is 0 until set.
 */
package com.pelverio.hutao.model;

public class InsideReadCountModel extends BaseModel {

	int data;

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}

}
