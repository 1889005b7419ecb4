/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A view is added to the pager when its
 * page is created and removed when the page is destroyed.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;
    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    //获得当前界面数
    @Override
    public int getCount() {
        if (views != null)
        {
            return  views.size();
        }
        // With no list, the pager has zero pages.
        return 0;
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager)container).addView(views.get(position), 0);
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        return views.get(position);
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0==arg1);
    }
}
