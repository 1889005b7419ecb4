/*
 * Builds the swipe menu for SelectedBindActivity's card list with a single delete item. The item
 * has a red-orange background, a width given as 90 dp and converted to pixels, and the btn_delete
 * drawable as its icon.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.belnofen.nine.pay.plug.util.DimenUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.view.swipemenulistview.SwipeMenu;
import com.belnofen.nine.pay.plug.view.swipemenulistview.SwipeMenuCreator;
import com.belnofen.nine.pay.plug.view.swipemenulistview.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
    final SelectedBindActivity activity;
    final Context context;

    DeleteMenuCreator(SelectedBindActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void createMenu(SwipeMenu menuHolder) {
        SwipeMenuItem actionItem = new SwipeMenuItem(activity.getApplicationContext());
        actionItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // The width is given in dp and converted through DimenUtil, so the item's physical size
        // does not change with screen density.
        actionItem.setWidth(DimenUtil.dpToPx(context, 90));
        actionItem.setIcon(ResourceUtil.getDrawableId(activity.getApplicationContext(), "btn_delete"));
        menuHolder.addMenuItem(actionItem);
    }
}
