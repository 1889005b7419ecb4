/*
 * Applies the same coupon filters as CommonCouponsModels, but the list lives in a field named msg
 * and the class implements Serializable directly instead of extending BaseModel.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonCouponsPayModel implements Serializable {
	/**
	 * Backs both getData and setData, so the data-style accessors read and write this field.
	 */
	List<CouponsModel> msg;

	public List<CouponsModel> getData() {
		return msg;
	}

	/**
	 * Coupons with can_use 0 go here and those with 1 go to getPass; msg must be non-null for
	 * either.
	 */
	public List<CouponsModel> getNoPass() {
		List<CouponsModel> no = new ArrayList<CouponsModel>();
		for (CouponsModel m : msg) {
			if (m.getCan_use() == 0) {
				no.add(m);
			}
		}
		return no;
	}

	public List<CouponsModel> getPass() {
		List<CouponsModel> pass = new ArrayList<CouponsModel>();
		for (CouponsModel m : msg) {
			if (m.getCan_use() == 1) {
				pass.add(m);
			}
		}
		return pass;
	}

	/**
	 * Only this filter tolerates a null msg, returning an empty list.
	 */
	public List<CouponsModel> getPointCoupons() {
		List<CouponsModel> pointCoupons = new ArrayList<CouponsModel>();
		if (msg != null) {
			for (CouponsModel m : msg) {
				if ("0".equals(m.getSeller_id())) {
					pointCoupons.add(m);
				}
			}
		}
		return pointCoupons;
	}

	public void setData(List<CouponsModel> data) {
		this.msg = data;
	}
}
