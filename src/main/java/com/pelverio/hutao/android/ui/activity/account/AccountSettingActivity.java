/*
 * Account settings menu. initView inflates the layout and gives the sign-out button a
 * LogoutClickListener bound to this activity. onLayoutClick routes row clicks by view id to the
 * account-message or security screen; it has the public single-View shape that android:onClick
 * handlers need.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

public class AccountSettingActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_setting);
        // Only the sign-out button gets a listener in code; the rows handled by onLayoutClick get
        // none here.
        findView(R.id.account_setting_signout_button).setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Any other id does nothing.
     */
    public void onLayoutClick(View view){
        switch (view.getId()){
            case R.id.account_setting_account_message_fl:
                ActivityNavigator.accountMessage(AccountSettingActivity.this);
                break;
            case R.id.account_setting_safe_fl:
                ActivityNavigator.openSafe(AccountSettingActivity.this);
                break;
        default:
            break;
        }
    }
    
}
