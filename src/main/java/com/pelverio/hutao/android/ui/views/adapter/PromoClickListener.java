/*
 * Click handler for a groupon row's join button. It logs the promo type and group id as an
 * error-level entry, then opens the product detail with the product, promo type and group id,
 * using the GrouponAdapter's activity.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.base.platform.util.Logger;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

public class PromoClickListener implements OnClickListener {

	final GrouponAdapter adapter;

	BaseProdectModel product;

	String promoType;

	String groupId;

	public PromoClickListener(GrouponAdapter adapter, BaseProdectModel product, String promoType, String groupId) {
		super();
		this.adapter = adapter;
		this.product = product;
		this.groupId = groupId;
		this.promoType = promoType;
	}

	@Override
	public void onClick(View v) {
		Logger.logError(">>>>>><<<<<<promo" + this.promoType + this.groupId);
		ActivityNavigator.openProduceDetail(adapter.activity, product, promoType, groupId);
	}

}
