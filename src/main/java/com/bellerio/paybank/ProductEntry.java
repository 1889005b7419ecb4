/*
 * Product record used by ProductCatalog and PayDemo1 and filled field by field after construction.
 * It keeps its creating catalog, which toString leaves out, and toString reuses ProductDetail's
 * label.
 */
package com.bellerio.paybank;

public class ProductEntry {
	String shop;
	String subject;
	String body;
	String price;
	String userid;
	int resId;
	String channel;
	String cardType;
	String goodType;

	final ProductCatalog catalog;

	public ProductEntry(ProductCatalog p) {
		catalog = p;
	}

	@Override
	public String toString() {
		return "ProductDetail [shop=" + shop + ", subject=" + subject
				+ ", body=" + body + ", price=" + price + ", userid=" + userid
				+ ", resId=" + resId + ", channel=" + channel + ", cardType="
				+ cardType + ", goodType=" + goodType + "]";
	}
}
