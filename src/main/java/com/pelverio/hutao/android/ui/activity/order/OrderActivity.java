/*
 * Six-tab order list. initView creates six MyOrderFragment pages with "type" 0 to 5, attaches them
 * to a ViewPager through OrderPagerAdapter, lets TabLayout build its tabs from that pager, and
 * then opens the page named by the "status" intent extra. onResume reloads every page, but only
 * from the second resume onward.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.MyOrderFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseHutaoActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;
    List<MyOrderFragment> fragments;
    /**
     * Six titles, one for each fragment type in the same order as the pages.
     */
    String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评论", "退款"};

    @Override
    public void onSuccess(Serializable result, int code, boolean bodyNotNull, Object processedBody) {

    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_order);
        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        viewPager = (ViewPager)findViewById(R.id.view_pager);

        fragments = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle args = new Bundle();
            args.putInt("type", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes TabLayout build its tabs from the pager adapter and keeps tab
        // selection and page selection in sync in both directions, so no click or page listeners
        // are wired here.
        tabLayout.setupWithViewPager(viewPager);
        Bundle bundle = getIntent().getExtras();
        // "status" picks the starting page. A missing key gives 0, the first tab, and a value of
        // 3, for example, opens the fourth page.
        int select = bundle.getInt("status", 0);
        viewPager.setCurrentItem(select);
    }

    @Override
    protected void initData() {

    }

    /**
     * Number of onResume calls so far. It is 0 until the first resume has finished.
     */
    private int resumeCount = 0;
    @Override
    public void onResume() {
        super.onResume();
        // reload the lists only when coming back, not on the first resume
        if(resumeCount != 0){
            List<MyOrderFragment> orderFrags = fragments;
            if (!CollectionUtils.isEmpty(orderFrags)) {
                for (MyOrderFragment orderFrag : orderFrags) {
                    orderFrag.reloadOrders();
                }
            }
        }

        // The count goes up after the check, so the first resume sees 0 and skips the reload, and
        // every later resume sees a nonzero value and reloads.
        resumeCount ++;
    }

}
