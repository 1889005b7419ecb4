package com.pelverio.hutao.android.ui.activity.card;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 卡-红包
 */
public class CardRedbaoRuleActivity extends BaseHutaoActivity {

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
		setContentView(R.layout.activity_card_redbao_rule);
	}

}
