/*
 * Describes one contact by name, phone, an image string, a Bitmap photo and an int flag, each with
 * its own getter and setter and no further logic.
 */
package com.pelverio.hutao.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Contact implements Serializable {
	private String contactName;
	private String contactPhone;
	/**
	 * contactImg is a String and contactPhoto a Bitmap; the two are independent, and setting one
	 * leaves the other unchanged.
	 */
	private String contactImg;
	private Bitmap contactPhoto;
	/**
	 * An int that defaults to 0; this class gives its values no meaning and never checks them.
	 */
	private int contactFlag;

	public int getContactFlag() {
		return contactFlag;
	}

	public String getContactImg() {
		return contactImg;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public Bitmap getContactPhoto() {
		return contactPhoto;
	}

	public void setContactFlag(int contactFlag) {
		this.contactFlag = contactFlag;
	}

	public void setContactImg(String contactImg) {
		this.contactImg = contactImg;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setContactPhoto(Bitmap contactPhoto) {
		this.contactPhoto = contactPhoto;
	}
}
