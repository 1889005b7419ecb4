/*
 * Pairs a boolean result flag with a list of InsideLetterModel, implementing Serializable itself
 * instead of extending BaseModel.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class CommonInsideLetterModels implements Serializable{

	/**
	 * Reads false until setResult is called.
	 */
	boolean result;
	List<InsideLetterModel> data;

	public List<InsideLetterModel> getData() {
		return data;
	}

	public boolean isResult() {
		return result;
	}

	public void setData(List<InsideLetterModel> data) {
		this.data = data;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

}
