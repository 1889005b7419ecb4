/*
 * Hosts two AccountCouponsFragment pages in a ViewPager linked to a TabLayout, with a back button
 * that finishes the activity and an exchange button that opens the integral mall through
 * ActivityNavigator. All setup happens in initView; there is no data loading and network replies
 * are ignored.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.AccountCouponsFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountCouponsActivity extends BaseHutaoActivity implements View.OnClickListener {
    private FragmentTabAdapter pagerAdapter;

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {


    }

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Titles are indexed in the same order as the fragments in fragmentList, and both arrays are
     * handed to the adapter.
     */
    String[] tabTitles = {"可使用", "已失效"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_coupons);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_exchange).setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.vp_container);
        tabLayout = (TabLayout) findViewById(R.id.layout_tab_frag);

        List<android.support.v4.app.Fragment> fragmentList = new ArrayList<>();
        // The fragment built with 1 sits under the first title and the one built with 0 under the
        // second, so these two lines and tabTitles must stay in the same order.
        fragmentList.add(new AccountCouponsFragment(1));
        fragmentList.add(new AccountCouponsFragment(0));

        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));

        // The adapter is given the same fragment list and titles so that page count and page
        // titles match the tabs.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragmentList,tabTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_exchange:
                // ActivityNavigator takes a Context, so the activity is passed through that type.
                ActivityNavigator.openIntegralMall((Context) this);
                break;
        }
    }
}
