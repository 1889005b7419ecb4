/*
 * Screen that only shows the hutao_wuliu_goods_item_activity layout; initData and onSuccess are
 * empty, so it loads nothing and ignores any server reply.
 */
package com.pelverio.hutao.android.ui.activity.wuliu;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class WuLiuGoodsItemActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable result, int type, boolean refresh, Object tag) {

    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.hutao_wuliu_goods_item_activity);
    }

    @Override
    protected void initData() {

    }
}
