/*
 * Shows the act_pay layout; setting that content view in initView is its only work, and no views
 * are looked up.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class PayActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable entity, int requestId, boolean isCacheData, Object cacheKey) {

    }


    @Override
    protected void initView() {
        setContentView(R.layout.act_pay);

    }

    protected void initListeners() {

    }

}
