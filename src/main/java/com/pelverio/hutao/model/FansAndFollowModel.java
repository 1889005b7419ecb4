/*
 * Wraps a list of FansAndFollowEntity rows in a BaseModel subclass; each row carries user ids,
 * names, an icon string, a fan count kept as text and an int follow flag.
 */
package com.pelverio.hutao.model;

import java.util.List;

public class FansAndFollowModel extends BaseModel{
	private List<FansAndFollowEntity> data;

	public List<FansAndFollowEntity> getData() {
		return data;
	}

	public void setData(List<FansAndFollowEntity> data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so every instance is tied to an enclosing FansAndFollowModel, and
	 * outside code must create it through one, as in model.new FansAndFollowEntity().
	 */
	public class FansAndFollowEntity {
		String fans_number;
		String head_ico;
		/**
		 * An int that defaults to 0; this class attaches no meaning to its values.
		 */
		int is_follow;
		String true_name;
		String user_id;
		String username;

		public String getFans_number() {
			return fans_number;
		}

		public String getHead_ico() {
			return head_ico;
		}

		public int getIs_follow() {
			return is_follow;
		}

		public String getTrue_name() {
			return true_name;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getUsername() {
			return username;
		}

		public void setFans_number(String fans_number) {
			this.fans_number = fans_number;
		}

		public void setHead_ico(String head_ico) {
			this.head_ico = head_ico;
		}

		public void setIs_follow(int is_follow) {
			this.is_follow = is_follow;
		}

		public void setTrue_name(String true_name) {
			this.true_name = true_name;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}
}
