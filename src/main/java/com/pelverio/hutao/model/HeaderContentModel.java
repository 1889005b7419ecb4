/*
 * Holds one header content entry: numeric id, type and position_id, and string name, link, order,
 * content and goods_cat_id, with plain accessors and a toString listing every field.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class HeaderContentModel implements Serializable {

	private int id;
	private String name;
	/**
	 * Primitive ints such as type and position_id read 0 until set, so an unset value cannot be
	 * told apart from a real 0.
	 */
	private int type;
	private int position_id;
	private String link;
	/**
	 * order is a String, so sorting on it compares text and "10" sorts before "9".
	 */
	private String order;
	private String content;
	private String goods_cat_id;

	public String getContent() {
		return content;
	}

	public String getGoods_cat_id() {
		return goods_cat_id;
	}

	public int getId() {
		return id;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getOrder() {
		return order;
	}

	public int getPosition_id() {
		return position_id;
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGoods_cat_id(String goods_cat_id) {
		this.goods_cat_id = goods_cat_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setPosition_id(int position_id) {
		this.position_id = position_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Wraps string fields in quotes and leaves ints bare, so a null string prints as 'null' inside
	 * quotes.
	 */
	@Override
	public String toString() {
		return "HeaderContentModel{" + "id=" + id + ", name='" + name + '\'' + ", type=" + type + ", position_id=" + position_id + ", link='" + link + '\'' + ", order='" + order + '\''
				+ ", content='" + content + '\'' + ", goods_cat_id='" + goods_cat_id + '\'' + '}';
	}
}
