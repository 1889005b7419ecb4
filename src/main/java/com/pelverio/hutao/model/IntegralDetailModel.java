/*
 * Wraps a list of IntegralDetailEntity rows in a BaseModel subclass; each row holds an id,
 * user_id, datetime, intro and value, all as text.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class IntegralDetailModel extends BaseModel {
	private List<IntegralDetailEntity> data;

	public List<IntegralDetailEntity> getData() {
		return data;
	}

	public void setData(List<IntegralDetailEntity> data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so each instance keeps a reference to an enclosing
	 * IntegralDetailModel and is created through one.
	 */
	public class IntegralDetailEntity {

		String datetime;
		String id;
		String intro;
		String user_id;
		/**
		 * Stored as text, so any arithmetic on it needs parsing first.
		 */
		String value;

		public String getDatetime() {
			return datetime;
		}

		public String getId() {
			return id;
		}

		public String getIntro() {
			return intro;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getValue() {
			return value;
		}

		public void setDatetime(String datetime) {
			this.datetime = datetime;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
