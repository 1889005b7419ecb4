/*
 * Holds an image string and a photo id with getters only; setting them needs same-package access
 * or reflection.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class ImageModel implements Serializable{

	String img;
	String photo_id;

	public String getImg() {
		return img;
	}

	public String getPhoto_id() {
		return photo_id;
	}
	
}
