/*
 * Supplies a two-page pager of GroupBuyFragment instances, all created up front in the
 * constructor. The pages differ only by an index argument of 0 or 1, and each one is also handed
 * the pager. getItem returns the prebuilt fragment at that position.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.pelverio.hutao.android.ui.fragment.GroupBuyFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyPagerAdapter extends FragmentPagerAdapter {
    public List<GroupBuyFragment> fragments;
    ViewPager pager;

    public GroupBuyPagerAdapter(FragmentManager fm, ViewPager pager) {
        super(fm);
        this.pager = pager;
        fragments = new ArrayList<GroupBuyFragment>();

        GroupBuyFragment fragment1 = new GroupBuyFragment();
        Bundle args1 = new Bundle();
        args1.putInt("index", 0);
        fragment1.setArguments(args1);
        fragment1.setViewPager(pager);
        fragments.add(fragment1);

        GroupBuyFragment fragment2 = new GroupBuyFragment();
        Bundle args2 = new Bundle();
        args2.putInt("index", 1);
        fragment2.setArguments(args2);
        fragment2.setViewPager(pager);
        fragments.add(fragment2);
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of fragments added in the constructor, since getItem
        // indexes straight into that list.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
