package com.belnofen.nine.pay.plug.view.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * 一行：内容（id 1）占满宽度，菜单（id 2）排在它右边，左滑时整行左移露出菜单
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int CONTENT_VIEW_ID = 1;
    private static final int MENU_VIEW_ID = 2;

    private View contentView;
    private SwipeMenuItemView menuView;
    private GestureDetector gestureDetector;
    private int downX;
    private boolean open;

    /** 这次滑动是一次够快的左滑（SwipeGestureListener判定），松手时打开菜单 */
    boolean flinging;
    /** 算作滑动的最小横向距离（px） */
    int swipeThreshold;
    /** 左滑速度为负，低于这个值（px/s）才算快速左滑 */
    int flingVelocityThreshold;

    public SwipeMenuLayout(View contentView, SwipeMenuItemView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        float density = getResources().getDisplayMetrics().density;
        swipeThreshold = (int) (15 * density);
        flingVelocityThreshold = (int) (-500 * density);
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setId(CONTENT_VIEW_ID);
        menuView.setId(MENU_VIEW_ID);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuItemView getMenuView() {
        return menuView;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isOpen() {
        return open;
    }

    /** 由SwipeMenuListView转来的横向滑动 */
    boolean onSwipe(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int dis = downX - (int) event.getX() + (open ? menuView.getWidth() : 0);
                scrollTo(Math.max(0, Math.min(dis, menuView.getWidth())), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (flinging || getScrollX() > menuView.getWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                break;
        }
        return true;
    }

    public void openMenu() {
        open = true;
        scrollTo(menuView.getWidth(), 0);
    }

    public void closeMenu() {
        open = false;
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
