package com.pelverio.hutao.android.ui.activity.community;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MasterRankingPagerAdapter extends FragmentPagerAdapter {

    private final MasterRankingActivity activity;

    public MasterRankingPagerAdapter(MasterRankingActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int arg0) {
        // Each entry in the list must be a Fragment, or this cast throws.
        return (Fragment) activity.fragments.get(arg0);
    }
}
