/*
 * Holds a list of BaseOrderModel and offers two getters that filter that same list in place, so
 * each call drops entries from data for good.
 */
package com.pelverio.hutao.model;

import com.pelverio.hutao.configer.enums.OrderStaus;

import java.util.Iterator;
import java.util.List;

public class CommonBaseOrderModels extends BaseModel {
	List<BaseOrderModel> data;

	/**
	 * Strips every order whose isDelete() is true from the stored list itself, then returns that
	 * list; null data is returned as null.
	 */
	public List<BaseOrderModel> getData() {
		if (data != null) {
			Iterator<BaseOrderModel> iterator = data.iterator();
			while (iterator.hasNext()) {
				if (iterator.next().isDelete())
					iterator.remove();
			}
		}
		return data;
	}

	/**
	 * Strips orders whose status equals the complete code turned into text (a code N matches the
	 * string "N") from the stored list, so a later getData no longer sees them either.
	 */
	public List<BaseOrderModel> getUnCompleteData() {
		if (data != null) {
			Iterator<BaseOrderModel> iterator = data.iterator();
			while (iterator.hasNext()) {
				if (iterator.next().status.equals("" + OrderStaus.complete.getStaus()))
					iterator.remove();
			}
		}
		return data;
	}

	public void setData(List<BaseOrderModel> data) {
		this.data = data;
	}

}
