/*
 * Horizontal row of buttons built once from a SwipeMenu's items, each button a vertical container
 * holding an optional icon above an optional title. A tap on a button reports the row, its menu
 * and the button's index to the OnSwipeItemClickListener, but only while the attached
 * SwipeMenuLayout allows swiping. The owner must call setLayout before taps arrive, and
 * setPosition supplies the list position that listeners read back through getPosition.
 */
package com.belnofen.nine.pay.plug.view.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItemView extends LinearLayout implements View.OnClickListener {

    private SwipeMenuLayout layout;
    private OnSwipeItemClickListener onSwipeItemClickListener;
    private int position;
    private SwipeMenu menu;
    private SwipeMenuListView listView;

    public SwipeMenuItemView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        // Child IDs follow item order, 0, 1, 2 and so on, so onClick can report view.getId() as
        // the item index.
        int i = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addItem(item, i++);
        }
    }

    private ImageView createIcon(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    private TextView createTitle(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }

    private void addItem(SwipeMenuItem item, int id) {
        // Each button takes its item's width and the row's full height.
        LayoutParams params = new LayoutParams(item.getWidth(),
                LayoutParams.MATCH_PARENT);

        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());
        parent.setOnClickListener(this);
        addView(parent);

        // An item with neither an icon nor a title still gets a clickable, empty container.
        if (item.getIcon() != null) {
            parent.addView(createIcon(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitle(item));
        }

    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onSwipeItemClickListener;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View view) {
        // layout is dereferenced only when a listener is set; in that case, if setLayout was never
        // called, this throws NullPointerException.
        if (onSwipeItemClickListener != null && layout.isSwipeEnabled()) {
            onSwipeItemClickListener.onSwipeItemClick(this, menu, view.getId());
        }

    }

    public void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    public void setOnSwipeItemClickListener(
            OnSwipeItemClickListener onSwipeItemClickListener) {
        this.onSwipeItemClickListener = onSwipeItemClickListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
