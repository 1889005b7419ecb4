/*
 * Pick-list adapter for QuickReservationActivity. When a date range is picked, it moves that entry
 * to the end of the shared selectedItems list, reloads cityAdapter with the list and queues a
 * scroll to the top.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.content.Context;

import com.base.platform.util.Logger;
import com.pelverio.hutao.android.ui.views.adapter.QuickReservationAdapter;
import com.pelverio.hutao.model.QuickDeleteItem;

class ReservationItemAdapter extends QuickReservationAdapter {
    final QuickReservationActivity activity;

    ReservationItemAdapter(QuickReservationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDateRangeSelected(QuickDeleteItem dateRange) {

        // Removing an equal entry first keeps a single copy: picking the same item twice leaves
        // one entry, now at the end.
        if (activity.selectedItems.contains(dateRange))
            activity.selectedItems.remove(dateRange);

        activity.selectedItems.add(dateRange);
        activity.cityAdapter.replaceAll(activity.selectedItems);
        activity.scrollHandler.sendEmptyMessageDelayed(0, 100);

        Logger.logError("time" + dateRange.getData());
        Logger.logError("time" + dateRange.getCity());
    }


}
