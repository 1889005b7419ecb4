/*
 * A ViewPager whose scrollTo does nothing while scanScroll is false, so the page offset stays
 * where it is until scrolling is turned back on.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CustomViewPager extends ViewPager {

    /**
     * Starts as true, so the pager scrolls normally until setScanScroll(false) is called.
     */
    private boolean scanScroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scanScroll) {
            super.scrollTo(x, y);
        }
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
}
