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
            onDown(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalMove(ev)) {
            // 从行里的子View（如菜单按钮）手中接过这次滑动
            startSwipe(ev);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalMove(ev)) {
            startSwipe(ev);
        }
        if (swiping) {
            touchedLayout.onSwipe(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                swiping = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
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
    }

    private boolean isHorizontalMove(MotionEvent ev) {
        return !swiping && touchedLayout != null && Math.abs(ev.getX() - downX) > touchSlop
                && Math.abs(ev.getY() - downY) < touchSlop;
    }

    /** 开始横滑：列表自己的点击、滚动处理收到一个取消 */
    private void startSwipe(MotionEvent ev) {
        swiping = true;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }
}
