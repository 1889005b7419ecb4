/*
 * Holds a list of note entries, each pairing an article_id with an img_url, plus a separate count
 * value.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class NotesPublicModel extends BaseModel {

	/**
	 * A string kept apart from data, so nothing makes it match data.size().
	 */
	private String count;
	private List<NotesEntity> data;

	public String getCount() {
		return count;
	}

	public List<NotesEntity> getData() {
		return data;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setData(List<NotesEntity> data) {
		this.data = data;
	}

	public class NotesEntity {
		String article_id, img_url;

		public String getArticle_id() {
			return article_id;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setArticle_id(String article_id) {
			this.article_id = article_id;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}
	}
}
