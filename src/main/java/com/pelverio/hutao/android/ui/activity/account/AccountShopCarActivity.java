/*
 * Hosts the shopping-cart fragment that the layout declares, and makes sure it is shown; the
 * activity itself loads and handles no data.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.support.v4.app.Fragment;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class AccountShopCarActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        
    }
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_shopcar);
        // The lookup works only after setContentView has inflated the layout that declares this
        // fragment.
        Fragment shopFragment = getSupportFragmentManager().findFragmentById(R.id.shop_car_fragment);
        // show() clears any hidden state on the fragment; as with any commit(), the transaction
        // runs later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().show(shopFragment).commit();
    }

    @Override
    protected void initData() {
        
    }

}
