/*
 * Six package-private fields without accessors; only same-package code or reflection reaches them.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class CouponFistLogInModel implements Serializable {

	String coupon_id;
	String value;
	String name;
	String endTime;
	String des;
	boolean pass;

}
