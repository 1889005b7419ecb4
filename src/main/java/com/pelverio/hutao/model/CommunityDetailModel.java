/*
 * Pairs one CommunityDataEntity with a boolean result flag in a Serializable holder with private
 * fields and plain accessors.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class CommunityDetailModel implements Serializable {
	private CommunityDataEntity data;
	/**
	 * Reads false unless setResult is called.
	 */
	private boolean result;

	public CommunityDataEntity getData() {
		return data;
	}

	public boolean isResult() {
		return result;
	}

	public void setData(CommunityDataEntity data) {
		this.data = data;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

}
