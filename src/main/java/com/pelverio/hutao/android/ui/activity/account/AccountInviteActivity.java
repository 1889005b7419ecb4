/*
 * Shows the invite layout and nothing else; it loads no data and ignores network replies.
 */
package com.pelverio.hutao.android.ui.activity.account;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class AccountInviteActivity extends BaseHutaoActivity {


    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_invite);
    }

    @Override
    protected void initData() {

    }
}
