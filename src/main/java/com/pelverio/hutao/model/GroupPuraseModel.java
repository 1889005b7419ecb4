/*
 * Links one BaseProdectModel, held in goodsinfo, to an id and a regiment_price string; goodsinfo
 * is package-private while the other two fields are private.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class GroupPuraseModel implements Serializable {
	private String id;

	/**
	 * Stored as text, not a number, so callers parse it themselves.
	 */
	private String regiment_price;

	BaseProdectModel goodsinfo;
	
	public BaseProdectModel getGoodsinfo() {
		return goodsinfo;
	}

	public String getId() {
		return id;
	}

	public String getRegiment_price() {
		return regiment_price;
	}

	public void setGoodsinfo(BaseProdectModel goodsinfo) {
		this.goodsinfo = goodsinfo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRegiment_price(String regiment_price) {
		this.regiment_price = regiment_price;
	}
}
