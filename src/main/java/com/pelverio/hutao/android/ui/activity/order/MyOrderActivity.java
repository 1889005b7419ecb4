/*
 * Three-tab order list screen. initView builds three MyOrderFragment pages, each given a "type"
 * argument of 0, 1 or 2, hands them to a ViewPager through MyOrderPagerAdapter, and wires three
 * clickable tab headers. Header clicks and page swipes both end in selectTab, which resets all
 * three headers, highlights the chosen one and moves the pager, so the headers and the pager agree
 * whichever side the change starts from. onResume asks every fragment to reload its orders each
 * time the screen returns to the front. No network result is handled here, since onSuccess and
 * initData are empty.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.MyOrderFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseHutaoActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{

    private ViewPager viewPager;
    private MyOrderPagerAdapter pagerAdapter;
    /**
     * Kept in tab order: the entry at index i is the page whose "type" argument is i. onResume
     * walks this list to reload each page.
     */
    List<MyOrderFragment> fragments;

    @Override
    public void onSuccess(Serializable result, int code, boolean bodyNotNull, Object processedBody) {

    }

    RelativeLayout tabAllLayout;
    RelativeLayout tabPendingLayout;
    RelativeLayout tabShippingLayout;
    TextView tabAllText, tabPendingText, tabShippingText;
    View tabAllLine, tabPendingLine, tabShippingLine;
    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_my_orders);
        viewPager = (ViewPager) findView(R.id.order_view_pager);

        fragments = new ArrayList<>();
        // The loop index doubles as the "type" argument, so page i and tab header i refer to the
        // same order filter.
        for (int i = 0; i < 3; i++) {
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle args = new Bundle();
            args.putInt("type", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        pagerAdapter = new MyOrderPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Swipes reach onPageSelected, which calls selectTab to move the header highlight along
        // with the page.
        viewPager.setOnPageChangeListener(this);

        tabAllLayout = (RelativeLayout) findView(R.id.tab_all_item_layout);
        tabPendingLayout = (RelativeLayout) findView(R.id.tab_pending_item_layout);
        tabShippingLayout = (RelativeLayout) findView(R.id.tab_shipping_item_layout);

        tabAllText = (TextView) findView(R.id.tab_all_text);
        tabPendingText = (TextView) findView(R.id.tab_pending_text);
        tabShippingText = (TextView) findView(R.id.tab_shipping_text);

        tabAllLine = findView(R.id.tab_all_line);
        tabPendingLine = findView(R.id.tab_pending_line);
        tabShippingLine = findView(R.id.tab_shipping_line);

        tabAllLayout.setOnClickListener(this);
        tabPendingLayout.setOnClickListener(this);
        tabShippingLayout.setOnClickListener(this);

        // Starts on tab 0, giving it the highlight color and a visible underline.
        selectTab(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Highlights the tab at the given index and shows its page.
     */
    private void selectTab(final int index) {

        // Every header is reset to the plain color with its underline hidden, so at most one tab
        // looks selected afterwards. An index outside 0 to 2 leaves all three headers plain.
        tabAllText.setTextColor(getResources().getColor(R.color.blackc));
        tabPendingText.setTextColor(getResources().getColor(R.color.blackc));
        tabShippingText.setTextColor(getResources().getColor(R.color.blackc));

        tabAllLine.setVisibility(View.GONE);
        tabPendingLine.setVisibility(View.GONE);
        tabShippingLine.setVisibility(View.GONE);

        // The three checks are exclusive. For example, index 1 colors only the pending text and
        // shows only its underline.
        if (index == 0) {
            tabAllText.setTextColor(getResources().getColor(R.color.commen_color));
            tabAllLine.setVisibility(View.VISIBLE);
        }

        if (index == 1) {
            tabPendingText.setTextColor(getResources().getColor(R.color.commen_color));
            tabPendingLine.setVisibility(View.VISIBLE);
        }

        if (index == 2) {
            tabShippingText.setTextColor(getResources().getColor(R.color.commen_color));
            tabShippingLine.setVisibility(View.VISIBLE);
        }

        // For header clicks this moves the pager. When the call came from onPageSelected, the
        // pager is already on this page, and ViewPager does not report a new selection for its
        // current item, so the two paths do not call each other in a loop.
        viewPager.setCurrentItem(index);

    }

    @Override
    public void onClick(View v) {

        // Maps each header layout ID to its tab index. Clicks from any other view fall through to
        // default and do nothing.
        switch (v.getId()) {
            case R.id.tab_all_item_layout:
                selectTab(0);
                break;
            case R.id.tab_pending_item_layout:
                selectTab(1);
                break;
            case R.id.tab_shipping_item_layout:
                selectTab(2);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after creation, and reloads all
        // pages, not only the visible one.
        List<MyOrderFragment> orderFrags = fragments;
        if (!CollectionUtils.isEmpty(orderFrags)) {
            for (MyOrderFragment orderFrag : orderFrags) {
                orderFrag.reloadOrders();
            }
        }
    }
}
