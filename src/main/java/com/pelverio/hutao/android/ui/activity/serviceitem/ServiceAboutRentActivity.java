/*
 * Shows a static about-rent screen. initView only sets its layout, and onSuccess and initData are
 * empty, so the screen sends no requests and ignores every callback.
 */
package com.pelverio.hutao.android.ui.activity.serviceitem;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class ServiceAboutRentActivity extends BaseHutaoActivity {
    @Override
    public void onSuccess(Serializable paramSerializable, int paramInt, boolean paramBoolean, Object paramObject) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_serviceitem_about_rent);
    }

    @Override
    protected void initData() {

    }
}
