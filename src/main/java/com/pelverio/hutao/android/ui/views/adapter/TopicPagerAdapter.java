/*
 * Supplies a fragment pager with topic pages whose count and titles come from a string array
 * resource, read once at construction. Position 0 creates a DailyTopicFragment with a type
 * argument of 1, and position 1 creates an ExpertPersonFragment.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.fragment.DailyTopicFragment;
import com.pelverio.hutao.android.ui.fragment.ExpertPersonFragment;

public class TopicPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String[] titles = null;

    public TopicPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        titles = context.getResources().getStringArray(R.array.topic_subscribe_type);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new DailyTopicFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new ExpertPersonFragment();
                break;
            // Any other position returns null, so the titles array must hold no more than two
            // entries for getItem to cover every page.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
