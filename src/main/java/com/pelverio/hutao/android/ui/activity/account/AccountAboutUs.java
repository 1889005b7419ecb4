/*
 * Shows the static about-us layout; it loads no data and leaves the network callback empty, so
 * nothing on the page changes after it opens.
 */
package com.pelverio.hutao.android.ui.activity.account;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/***
 * 关于我们
 *
 */

public class AccountAboutUs extends BaseHutaoActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.about_us);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

    }
}
