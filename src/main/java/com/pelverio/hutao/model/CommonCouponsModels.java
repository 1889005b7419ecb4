/*
 * Holds a coupon list and builds new filtered lists from it by can_use value or by seller id,
 * leaving the stored list untouched.
 */
package com.pelverio.hutao.model;

import java.util.ArrayList;
import java.util.List;

public class CommonCouponsModels extends BaseModel {
	List<CouponsModel> data;

	public List<CouponsModel> getData() {
		return data;
	}

	/**
	 * Collects coupons with can_use 0; data must be non-null here, as this loop has no null check.
	 */
	public List<CouponsModel> getNoPass() {
		List<CouponsModel> no = new ArrayList<CouponsModel>();
		for (CouponsModel m : data) {
			if (m.getCan_use() == 0) {
				no.add(m);
			}
		}
		return no;
	}

	/**
	 * Collects coupons with can_use 1; values other than 0 and 1 land in neither this list nor the
	 * one from getNoPass.
	 */
	public List<CouponsModel> getPass() {
		List<CouponsModel> pass = new ArrayList<CouponsModel>();
		for (CouponsModel m : data) {
			if (m.getCan_use() == 1) {
				pass.add(m);
			}
		}
		return pass;
	}

	/**
	 * Keeps coupons whose seller id is exactly "0"; null data gives an empty list, and a null
	 * seller id just fails the match because "0" is the receiver.
	 */
	public List<CouponsModel> getPointCoupons() {
		List<CouponsModel> pointCoupons = new ArrayList<CouponsModel>();
		if (data != null) {
			for (CouponsModel m : data) {
				if ("0".equals(m.getSeller_id())) {
					pointCoupons.add(m);
				}
			}
		}
		return pointCoupons;
	}

	public void setData(List<CouponsModel> data) {
		this.data = data;
	}
}
