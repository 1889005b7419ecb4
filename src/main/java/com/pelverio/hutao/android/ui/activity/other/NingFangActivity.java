/*
 * Shows two region tabs, each backed by a NingFangListFragment that receives its tab position as
 * the flag argument. The fragments and titles go into a FragmentTabAdapter on the ViewPager, and
 * setupWithViewPager links the tabs to the pages.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.fragment.NingFangListFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class NingFangActivity extends AppCompatActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;

    // Tab的标题
    String[] regionTitles = {"中国大陆地区", "香港及其他地區"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ningfang);

        this.findViewById(R.id.back).setOnClickListener(new NingFangFinishListener(this));
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        List<Fragment> fragmentList = new ArrayList<>();
        // One fragment per title, so flag is 0 for the first region and 1 for the second.
        for(int i = 0; i < regionTitles.length;i++){
            NingFangListFragment checkCentJifenLListFragment = new NingFangListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("flag",i);
            checkCentJifenLListFragment.setArguments(bundle);
            fragmentList.add(checkCentJifenLListFragment);
        }
        // setupWithViewPager replaces these tabs with ones built from the pager adapter's page
        // titles.
        tabLayout.addTab(tabLayout.newTab().setText(regionTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(regionTitles[1]));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList,regionTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
