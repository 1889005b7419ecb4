/*
 * Two-tab topic screen: a ViewPager filled by TopicPagerAdapter with two ColorTextView tabs kept
 * in step with it. Tab clicks and page swipes both go through selectTab, which recolours the tabs
 * and sets the pager's current item, so either path leaves the tab colours and the shown page
 * matching. The screen opens on the second tab.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.TopicPagerAdapter;
import com.pelverio.hutao.android.ui.views.widget.ColorTextView;

public class CommunityFragment extends BaseHutaoFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ViewPager viewPager;

    private ColorTextView firstTab, secondTab;

    /**
     * Positions other than 0 and 1 leave the tab colours as they were but are still passed to
     * setCurrentItem.
     */
    private void selectTab(int postion) {
        if (postion == 0) {
            checkFirstTab();
        } else if (postion == 1) {
            checkSecondTab();
        }
        // When reached from onPageSelected the pager already shows this item, so the call does not
        // select a new page.
        viewPager.setCurrentItem(postion);

    }

    /**
     * After either check method runs, exactly one tab carries tab_color_checked and the other
     * tab_color_normal.
     */
    private void checkFirstTab() {
        firstTab.setTextColor(getResources().getColor(R.color.tab_color_checked));
        secondTab.setTextColor(getResources().getColor(R.color.tab_color_normal));
    }

    private void checkSecondTab() {
        firstTab.setTextColor(getResources().getColor(R.color.tab_color_normal));
        secondTab.setTextColor(getResources().getColor(R.color.tab_color_checked));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hutao_fragment_community_layout, container, false);
        firstTab = (ColorTextView) rootView.findViewById(R.id.tv_first);
        firstTab.setOnClickListener(this);
        secondTab = (ColorTextView) rootView.findViewById(R.id.tv_second);
        secondTab.setOnClickListener(this);
        // findViewInView casts to ViewPager, so the view with this id in the layout must be one.
        viewPager = (ViewPager) findViewInView(rootView, R.id.view_pager);
        // Child fragment manager, so the topic pages belong to this fragment rather than to the
        // activity.
        TopicPagerAdapter adapter = new TopicPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Runs after the tabs, the pager and the listener are all assigned, which selectTab needs;
        // the screen starts on page 1 with the second tab coloured as checked.
        selectTab(1);
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int postion) {
        selectTab(postion);
    }

    @Override
    public void onClick(View arg0) {
        // Only the two tabs register this listener; any other id would fall through the switch and
        // do nothing.
        switch (arg0.getId()) {
            case R.id.tv_first:
                selectTab(0);
                break;
            case R.id.tv_second:
                selectTab(1);
                break;
        }
    }

}
