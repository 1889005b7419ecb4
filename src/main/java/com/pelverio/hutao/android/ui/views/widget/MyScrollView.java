/*
 * A ScrollView that reports its vertical scroll position to an OnScrollChangedListener on every
 * touch event. When a finger lifts, it also sends a message to a ScrollHandler 20 ms later.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public OnScrollChangedListener scrollListener;
    Handler scrollHandler = new ScrollHandler(this);
    int scrollY;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            // Read before super.onTouchEvent, so the value is the position before this event is
            // applied.
            scrollY = getScrollY();
            scrollListener.onScrollChanged(scrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP posts the delayed message; other actions go straight to the
                // ScrollView.
                scrollHandler
                        .sendMessageDelayed(scrollHandler.obtainMessage(), 20);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

}
