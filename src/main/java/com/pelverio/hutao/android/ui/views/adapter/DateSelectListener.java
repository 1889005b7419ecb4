/*
 * Receives the two ends of a date range picked in a reservation row's calendar. When both ends are
 * non-blank, it builds a QuickDeleteItem from the range and the row's city and passes it to the
 * adapter's abstract onDateRangeSelected. In both branches it then closes the row and refreshes
 * the list.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.android.ui.views.widget.ValueSelectListener;
import com.pelverio.hutao.model.QuickDeleteItem;
import com.pelverio.hutao.model.QuickReservationModel;

class DateSelectListener implements ValueSelectListener{

    final QuickReservationAdapter adapter;
    QuickReservationModel reservation;

    public DateSelectListener(QuickReservationAdapter adapter,
                              QuickReservationModel reservation) {
        this.adapter = adapter;
        this.reservation = reservation;
    }


    @Override
    public void onValueSelected(String department, String destination) {
        if(!StringUtils.isBlank(department) && !StringUtils.isBlank(destination))
        {
            QuickDeleteItem quickDeleteItem = new QuickDeleteItem();
            Logger.logError("date=" + department + "dao" + destination);
            quickDeleteItem.setData(department + "至" + destination);
            quickDeleteItem.setCity(reservation.getCity());
            adapter.onDateRangeSelected(quickDeleteItem);
            reservation.setIsOpen(false);
            adapter.notifyDataSetChanged();    
        }else
        {
            reservation.setIsOpen(false);
            adapter.notifyDataSetChanged();
        }

        
    }
}
