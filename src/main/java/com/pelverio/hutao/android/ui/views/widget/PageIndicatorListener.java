package com.pelverio.hutao.android.ui.views.widget;

import android.support.v4.view.ViewPager;

/**
 * 分页Tab监听器
 */
public interface PageIndicatorListener extends ViewPager.OnPageChangeListener 
{

}
