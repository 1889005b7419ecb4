/*
 * Plain holder with public fields for one product; its toString prints every field except note, in
 * declaration order.
 */
package com.bellerio.paybank;

public class ProductDetail {
	public String shop;
	public String subject;
	public String body;
	public String price;
	public String userid;
	@SuppressWarnings("unused")
	public String note;
	public int resId;
	public String channel;
	public String cardType;
	public String goodType;
	
	@Override
	public String toString() {
		return "ProductDetail [shop=" + shop + ", subject=" + subject
				+ ", body=" + body + ", price=" + price + ", userid=" + userid
				+ ", resId=" + resId + ", channel=" + channel + ", cardType="
				+ cardType + ", goodType=" + goodType + "]";
	}
	

}
