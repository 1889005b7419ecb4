/*
 * Holds four city strings (name, image, service and text) in a BaseModel subclass; the accessors
 * store and return them without checks.
 */
package com.pelverio.hutao.model;

public class MainPagerModel extends BaseModel {
	/**
	 * Package-private, so same-package code can also read and write these fields directly.
	 */
	String city;
	String cityImg;
	String cityService;
	String cityText;

	public String getCity() {
		return city;
	}

	public String getCityImg() {
		return cityImg;
	}

	public String getCityService() {
		return cityService;
	}

	public String getCityText() {
		return cityText;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityImg(String cityImg) {
		this.cityImg = cityImg;
	}

	public void setCityService(String cityService) {
		this.cityService = cityService;
	}

	public void setCityText(String cityText) {
		this.cityText = cityText;
	}
}
