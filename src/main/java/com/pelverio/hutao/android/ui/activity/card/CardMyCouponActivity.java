package com.pelverio.hutao.android.ui.activity.card;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 我的优惠券
 */
public class CardMyCouponActivity extends BaseHutaoActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	public void onSuccess(Serializable response, int requestType,
			boolean isCache, Object extraParams) {
		
	}

	/**
	 * Static layout only; initData sends no request, so onSuccess has nothing to process.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_card_my_coupon);
	}

}
