/*
 * Shows the rent-process notes screen as a fixed layout. initView sets it, and onSuccess and
 * initData are empty, so no data is requested and callbacks have no effect.
 */
package com.pelverio.hutao.android.ui.activity.serviceitem;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 租房须知
 */
public class ServiceRentProcessActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable paramSerializable, int paramInt, boolean paramBoolean, Object paramObject) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_serviceitem_rent_process);
    }

    @Override
    protected void initData() {

    }
}
