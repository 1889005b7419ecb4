package com.belnofen.nine.pay.plug.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 行可左滑出菜单的ListView；横向滑动交给被按下的那一行，其余照常
 */
public class SwipeMenuListView extends ListView {

    SwipeMenuCreator menuCreator;
    OnMenuItemClickListener menuItemClickListener;
    OnMenuCloseListener menuCloseListener;

    private SwipeMenuLayout touchedLayout;
    private float downX;
    private float downY;
    private boolean swiping;
    private int touchSlop;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new ListViewMenuAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            super.onInterceptTouchEvent(ev);
            return onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev) || swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = ev.getX();
                downY = ev.getY();
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                SwipeMenuLayout layout = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                // 按到别的行时，先收起已打开的菜单
                if (touchedLayout != null && touchedLayout != layout && touchedLayout.isOpen()) {
                    touchedLayout.closeMenu();
                }
                touchedLayout = layout;
                if (touchedLayout != null) {
                    touchedLayout.onSwipe(ev);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!swiping && touchedLayout != null && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getY() - downY) < touchSlop) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    return touchedLayout.onSwipe(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return touchedLayout.onSwipe(ev);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
