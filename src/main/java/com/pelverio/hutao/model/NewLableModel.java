/*
 * Holds the response to creating a label, where data carries only the new label id as a string and
 * stays null until setData is called.
 */
package com.pelverio.hutao.model;

/**
 * 新建标签后返回的标签
 */
public class NewLableModel extends BaseModel {
	private NewLabelEntity data;

	public NewLabelEntity getData() {
		return data;
	}

	public void setData(NewLabelEntity data) {
		this.data = data;
	}

	public class NewLabelEntity {

		String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

	}
}
