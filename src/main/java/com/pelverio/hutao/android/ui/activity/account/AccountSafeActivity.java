/*
 * Account security menu. initView only inflates the layout, and onLayoutClick routes row clicks by
 * view id to the phone-binding or password-change screen through ActivityNavigator. onLayoutClick
 * is public with a single View parameter, the shape Android's android:onClick XML attribute
 * requires.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

public class AccountSafeActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_safe);
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Ids not listed in the switch fall to default and do nothing.
     */
    public void onLayoutClick(View view){
        switch (view.getId()){
            case R.id.account_safe_modify_phone_fl:
                ActivityNavigator.openAccountBindMobile(AccountSafeActivity.this);
                break;
            case R.id.account_safe_modify_pw_fl:
                ActivityNavigator.openModifyPassword(AccountSafeActivity.this);
                break;
            case R.id.account_safe_pay_pw_fl:
                // ActivityNavigator.payPassword(AccountSafeActivity.this); (the app has no such screen)
                break;
            default:
                break;
        }
    }
    
}
