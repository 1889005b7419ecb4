/*
 * Holds one country's numeric id, name and icon string with plain accessors and a toString for
 * debug output.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class CountryModels implements Serializable {
	/**
	 * A primitive long, so it reads 0 until set.
	 */
	long country_id;
	String country_name;
	String icon;

	public long getCountry_id() {
		return country_id;
	}

	public String getCountry_name() {
		return country_name;
	}

	public String getIcon() {
		return icon;
	}

	public void setCountry_id(long country_id) {
		this.country_id = country_id;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Builds a single-line summary of all three fields; a null name or icon prints as the text
	 * null.
	 */
	@Override
	public String toString() {
		return "BaseCategoryModels{" +
				"goods_id=" + country_id +
				", country_name='" + country_name + '\'' +
				", category_name='" + icon + '\'' +
				'}';
	}
}
