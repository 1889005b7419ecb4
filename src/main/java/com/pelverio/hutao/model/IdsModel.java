/*
 * Holds an id record with card number, accept_name, two image paths and a status; the two image
 * getters turn relative paths into full ones using the AppConfig instance.
 */
package com.pelverio.hutao.model;

import com.base.platform.util2.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.pelverio.hutao.configer.config.AppConfig;

import java.io.Serializable;

public class IdsModel implements Serializable {

	/**
	 * Gson reads and writes this field under the key id, which matches the field name.
	 */
	@SerializedName("id") String id;
	String IDimg_opposite;
	String IDcard;
	String accept_name;
	String IDimg;
	/**
	 * Starts as empty text, so getStatus returns "" rather than null until setStatus supplies
	 * another value.
	 */
	String status = "";

	public String getAccept_name() {
		return accept_name;
	}

	public String getIDcard() {
		return IDcard;
	}

	// Relative image paths are prefixed with the configured base address
	public String getIDimg() {
		// A value containing http anywhere is left alone; for example "img/a.jpg" becomes
		// getSubtitleText() + "img/a.jpg", untrimmed, while blank values and values beginning with
		// http go through trimOrEmpty.
		if (!StringUtils.isBlank(IDimg) && !IDimg.contains("http"))
			return AppConfig.getInstance().getSubtitleText()+IDimg;
		return StringUtils.trimOrEmpty(IDimg);
	}

	public String getIDimg_opposite() {
		// Same rule as getIDimg, applied to IDimg_opposite.
		if (!StringUtils.isBlank(IDimg_opposite) && !IDimg_opposite.contains("http"))
			return AppConfig.getInstance().getSubtitleText() + IDimg_opposite;
		return StringUtils.trimOrEmpty(IDimg_opposite);
	}

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public void setAccept_name(String accept_name) {
		this.accept_name = accept_name;
	}

	public void setIDcard(String iDcard) {
		this.IDcard = iDcard;
	}

	public void setIDimg(String iDimg) {
		this.IDimg = iDimg;
	}

	public void setIDimg_opposite(String iDimg_opposite) {
		this.IDimg_opposite = iDimg_opposite;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
