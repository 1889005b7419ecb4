package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelverio.hutao.android.ui.fragment.MyReceivedGiftFragment;
import com.pelverio.hutao.android.ui.fragment.MySendGiftFragment;

/**
 * The two gift pages: received gifts first, sent gifts second.
 */
public class GiftPagerAdapter extends FragmentPagerAdapter {

    public GiftPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MyReceivedGiftFragment();
        }
        return new MySendGiftFragment();
    }
}
