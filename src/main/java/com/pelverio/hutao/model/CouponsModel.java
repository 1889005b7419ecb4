/*
 * Holds one coupon's data as mostly String fields plus the can_use int and two booleans; the list
 * filters in CommonCouponsModels and CommonCouponsPayModel read can_use and seller_id from it.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class CouponsModel implements Serializable {

	String id;
	String name;
	String card_name;
	String card_pwd;
	String start_time;
	String end_time;
	String value;
	String is_userd;
	String is_send;
	boolean pass;
	/**
	 * Kept as text like value and point; nothing in this class parses or compares amounts.
	 */
	String minimum_payment_amount;
	/**
	 * getPointCoupons compares this as text with "0", so "00" or " 0" would not match.
	 */
	String seller_id;
	String point;
	String prop_number;
	/**
	 * The list filters put 0 into getNoPass and 1 into getPass; any other value ends up in neither
	 * list.
	 */
	int can_use;
	String msg;
	/**
	 * Written by both setCheck and setIsCheck, so either setter changes what isCheck returns.
	 */
	boolean isCheck;

	public boolean isCheck() {
		return isCheck;
	}

	public int getCan_use() {
		return can_use;
	}

	public String getCard_name() {
		return card_name;
	}

	public String getCard_pwd() {
		return card_pwd;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getId() {
		return id;
	}

	public String getIs_send() {
		return is_send;
	}

	public String getIs_userd() {
		return is_userd;
	}

	public String getMinimum_payment_amount() {
		return minimum_payment_amount;
	}

	public String getMsg() {
		return msg;
	}

	public String getName() {
		return name;
	}

	public String getPoint() {
		return point;
	}

	public String getProp_number() {
		return prop_number;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getValue() {
		return value;
	}

	public boolean isPass() {
		return pass;
	}

	public void setCan_use(int can_use) {
		this.can_use = can_use;
	}

	public void setCard_name(String card_name) {
		this.card_name = card_name;
	}

	public void setCard_pwd(String card_pwd) {
		this.card_pwd = card_pwd;
	}

	/**
	 * Same effect as setIsCheck; both assign isCheck.
	 */
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}

	public void setIs_userd(String is_userd) {
		this.is_userd = is_userd;
	}

	public void setMinimum_payment_amount(String minimum_payment_amount) {
		this.minimum_payment_amount = minimum_payment_amount;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPass(boolean pass) {
		this.pass = pass;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setProp_number(String prop_number) {
		this.prop_number = prop_number;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Covers id, name, card_name, card_pwd, the two times, value, is_userd and pass; is_send,
	 * minimum_payment_amount, seller_id, point, prop_number, can_use, msg and isCheck are left out
	 * of the output.
	 */
	@Override
	public String toString() {
		return "CouponsModel{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", card_name='" + card_name + '\'' + ", card_pwd='" + card_pwd + '\'' + ", start_time='" + start_time +
				'\'' + ", end_time='" + end_time + '\'' + ", value='" + value + '\'' + ", is_userd='" + is_userd + '\'' + ", pass=" + pass + '}';
	}
}
