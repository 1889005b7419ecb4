/*
 * Shows two gift pages from GiftPagerAdapter under two text tabs, each with an underline view.
 * Both tab clicks and page swipes go through selectTab, which shows the underline of the chosen
 * tab in the theme red, hides the other one and moves the pager. initData selects the first tab
 * once initView has bound the views and set the adapter.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.GiftPagerAdapter;

import java.io.Serializable;

public class AccountGiftActivity extends BaseHutaoActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {


    /**
     * The tab labels are only click targets; which tab is selected is shown through the two line
     * views.
     */
    private TextView tabOne, tabTwo;
    private View lineOne, lineTwo;
    private ViewPager pager;


    /**
     * Positions other than 0 and 1 leave both lines unchanged but are still passed to
     * setCurrentItem. When this is called from onPageSelected, the pager is already on that page.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                lineTwo.setVisibility(View.GONE);
                lineOne.setVisibility(View.VISIBLE);
                // The colour is set again on every selection, not once in initView.
                lineOne.setBackgroundColor(getResources().getColor(R.color.app_theme_red));
                break;
            case 1:
                lineTwo.setVisibility(View.VISIBLE);
                lineTwo.setBackgroundColor(getResources().getColor(R.color.app_theme_red));
                lineOne.setVisibility(View.GONE);
                break;
        }
        pager.setCurrentItem(position);
    }

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {


    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_gift);
        tabTwo = (TextView) findView(R.id.tab_two);
        tabOne = (TextView) findView(R.id.tab_one);
        lineTwo = findView(R.id.line_two);
        lineOne = findView(R.id.line_one);

        tabTwo.setOnClickListener(this);
        tabOne.setOnClickListener(this);

        pager = (ViewPager) findView(R.id.vp_container);
        // Swipes reach selectTab through onPageSelected, so the underline follows the page even
        // when no tab was clicked.
        pager.setOnPageChangeListener(this);
        GiftPagerAdapter adapter = new GiftPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Depends on pager, lineOne and lineTwo having been bound in initView; otherwise selectTab
        // would hit unset fields.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_one:
                selectTab(0);
                break;
            case R.id.tab_two:
                selectTab(1);
                break;
        }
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
}
