/*
 * Wraps a list of LabelEntity rows, each with an id, a title and two icon strings, in a BaseModel
 * subclass.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class LabelModel extends BaseModel{
	private List<LabelEntity> data;

	public List<LabelEntity> getData() {
		return data;
	}

	public void setData(List<LabelEntity> data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so creating one from outside needs an enclosing LabelModel
	 * instance.
	 */
	public class LabelEntity {
		String icon;

		/**
		 * A second icon string, stored and returned independently of icon.
		 */
		String icon2;
		String id;
		String title;

		public String getIcon() {
			return icon;
		}

		public String getIcon2() {
			return icon2;
		}

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setIcon2(String icon2) {
			this.icon2 = icon2;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
