/*
 * Opens the logistics pay dialog with the adapter's current taxFee, waybillNo and orderId, read at
 * tap time. LogisticDetailAdapter sets taxFee to the tapped row's fee just before it calls
 * onClick.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.base.platform.util.Logger;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class TaxPayClickListener implements View.OnClickListener {
	final LogisticDetailAdapter adapter;

	TaxPayClickListener(LogisticDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		 Logger.logError("pppppppppppay"+ adapter.taxFee + adapter.waybillNo);
		 ActivityNavigator.openOrderLogisticsPayDialog(adapter.context3 ,adapter.taxFee , adapter.waybillNo ,adapter.orderId);
	}
}
