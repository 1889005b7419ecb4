/*
 * Shows the results for one label in two tabs, one holding a LabelListingFragment and the other a
 * LabelMasterFragment, switched by a ViewPager. initView reads the tagId extra, passes the same
 * Bundle to both fragments as arguments, and then wires the tabs, the pager and the
 * FragmentTabAdapter. onSuccess and initData do nothing here.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.LabelListingFragment;
import com.pelverio.hutao.android.ui.fragment.LabelMasterFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签搜索结果
 */
public class LabelSearchActivity extends BaseHutaoActivity {

    private String tagId;

    private EditText searchInput;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private FragmentTabAdapter pagerAdapter;

    @Override
    public void onSuccess(Serializable response, int requestType, boolean fromCache, Object tag) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_label_search_result);
        findView(R.id.title_back_layout).setOnClickListener(new LabelSearchBackClickListener(this));
        searchInput = findView(R.id.rt_search_input);
        searchInput.setOnClickListener(new LabelSearchSubmitClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.label_search_view_pager);
        tabLayout = (TabLayout) findViewById(R.id.label_tab_result);
        // getExtras() returns null when no extras were set, so the intent must carry a bundle. A
        // missing tagId key gives null, which both fragments then receive.
        tagId = getIntent().getExtras().getString("tagId");
        Bundle b = new Bundle();
        b.putString("tagId",tagId);
        List<Fragment> fragments = new ArrayList<>();
        LabelListingFragment listingFragment = new LabelListingFragment();
        listingFragment.setArguments(b);
        fragments.add(listingFragment);
        LabelMasterFragment masterFragment = new LabelMasterFragment();
        masterFragment.setArguments(b);
        fragments.add(masterFragment);
        String[] titles = new String[]{getResources().getString(R.string.newest_listing),getResources().getString(R.string
                .newest_master)};
        // setupWithViewPager clears these tabs and rebuilds them from the pager adapter, so the
        // titles array and the fragments list have to stay in the same order.
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }
}
