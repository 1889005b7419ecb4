/*
 * Feeds the topic pager from a fragment list built by the caller. The page count is the list size,
 * and page i is the element at index i.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class TopicPagerAdapter extends FragmentPagerAdapter {
    final TopicActivity activity;

    ArrayList<Fragment> fragments;

    public TopicPagerAdapter(TopicActivity activity,
            FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter calls getItem only when the page's
        // fragment is not already held by the manager.
        return fragments.get(position);
    }
}
