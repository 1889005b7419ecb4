/*
 * Holds a person's info text, name and URL string as private fields of a BaseModel subclass; the
 * accessors only store and return them, with no checks.
 */
package com.pelverio.hutao.model;

public class ExportPersonModel extends BaseModel{
	private String personInfo;
	private String personName;
	private String personURL;

	public String getPersonInfo() {
		return personInfo;
	}

	public String getPersonName() {
		return personName;
	}

	public String getPersonURL() {
		return personURL;
	}

	public void setPersonInfo(String personInfo) {
		this.personInfo = personInfo;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public void setPersonURL(String personURL) {
		this.personURL = personURL;
	}
	
	
}
