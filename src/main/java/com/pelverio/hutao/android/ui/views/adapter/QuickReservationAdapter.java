/*
 * Lists cities for quick reservation; each row can expand to show a calendar for picking a date
 * range. Tapping a row's expand area closes every row and then opens the tapped one, unless it was
 * already open. DateSelectListener closes the row after a pick and passes each completed range to
 * the subclass through onDateRangeSelected.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.QuickOrderCalenderView;
import com.pelverio.hutao.model.QuickDeleteItem;
import com.pelverio.hutao.model.QuickReservationModel;

public abstract class QuickReservationAdapter extends BaseListAdapter<QuickReservationModel> {
    /**
     * Holds the holder of the most recently bound row; each getView call overwrites it.
     */
    ReservationViewHolder holder;
    QuickOrderCalenderView calendarView;

    public QuickReservationAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ReservationViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.quick_reservation_item, null);
            holder.cityView = (TextView) convertView.findViewById(R.id.quick_reservation_item_city_view);
            holder.expandLayout = (LinearLayout) convertView.findViewById(R.id.quick_reservation_item_expand_layout);
            holder.rootView = convertView.findViewById(R.id.calendar_layout);
            
            convertView.setTag(holder);
        } else {
            holder = (ReservationViewHolder) convertView.getTag();
        }
        QuickReservationModel item = getItem(position);

        // Calendar visibility follows the model's open flag, so a refresh after a toggle or a pick
        // redraws every row in its right state.
        holder.rootView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
        // The calendar is looked up on every bind and given a new listener tied to this row's
        // model, so a recycled row reports for the city it now shows.
        calendarView = (QuickOrderCalenderView) convertView.findViewById(R.id.calendar_view);
        calendarView.setOnSelectDateLisener(new DateSelectListener(this,item));
        holder.cityView.setText(item.getCity());
        holder.expandLayout.setOnClickListener(new ToggleClickListener(this, position));

        return convertView;
    }

    public abstract void onDateRangeSelected(QuickDeleteItem item);
}
