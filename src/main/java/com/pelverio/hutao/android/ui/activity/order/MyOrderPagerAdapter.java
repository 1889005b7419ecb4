package com.pelverio.hutao.android.ui.activity.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages come straight from the activity's fragments list, in page order.
 */
class MyOrderPagerAdapter extends FragmentPagerAdapter {

    private final MyOrderActivity activity;

    public MyOrderPagerAdapter(MyOrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
