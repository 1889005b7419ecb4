/*
 * Binds logistics tracking rows into a list. getView inflates a row or reuses one, keeps its views
 * in a LogisticDetailHolder tag, then fills time, station and a status icon from the item at that
 * position. A pay label shows only when the item has a zero tax status and a positive fee.
 * TaxPayClickListener reads the adapter-wide taxFee, waybillNo and orderId when that label is
 * tapped, so setWaybillNo and setOrderId must be called before the user can pay.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseLogisticDetailModel;

public class LogisticDetailAdapter extends BaseListAdapter<BaseLogisticDetailModel> {
	
	/**
	 * This field and taxFee are shared across rows and overwritten by getView. taxFee is set to
	 * the tapped row's fee when its pay button is clicked.
	 */
	BaseLogisticDetailModel currentItem;
	
	Context context3;
	
	String taxFee;
	
	/**
	 * Passed unchanged to the pay dialog together with taxFee and orderId; stays null until
	 * setWaybillNo is called.
	 */
	String waybillNo;
	
	String orderId;
	
	
	
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}

	public LogisticDetailAdapter(Context context) {
		super(context);
		context3 = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		try {
			LogisticDetailHolder holder;
			// A null convertView means there is no recycled row. Otherwise the holder stored with
			// setTag is reused, so findViewById runs once per row view.
			if (convertView == null) {
				holder = new LogisticDetailHolder(this);
				convertView = LayoutInflater.from(context3).inflate(R.layout.layout_order_logistic_deatil_item, null);
				holder.row = convertView.findViewById(R.id.row);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.statusIcon);
				holder.stationText = (TextView) convertView.findViewById(R.id.statusText);
				holder.timeText = (TextView) convertView.findViewById(R.id.timeText);
				holder.taxPayView = (TextView) convertView.findViewById(R.id.taxpayTextView);
				convertView.setTag(holder);
				} else {
				holder = (LogisticDetailHolder) convertView.getTag();
				}
				
				try {
				 currentItem = this.getItem(position);
				if(currentItem!=null)
				{
					Logger.logError("----------------------------------------------------" + currentItem.getStation()+ currentItem.getTax_status());
				Logger.logError(currentItem.getTax_status() + "-------------------------");
				// Example: tax status "0" with fee "12.5" shows the label, while status "1", fee
				// "0" or either one null hides it. A value that is not numeric makes parseDouble
				// throw, and the inner catch logs it and skips the rest of this row's binding.
				if(currentItem.getTax_status()!=null&&Double.parseDouble(currentItem.getTax_status())==0&& 
						currentItem.getTaxFee()!=null&&Double.parseDouble(currentItem.getTaxFee())>0
						)
				{
					taxFee = currentItem.getTaxFee();
					holder.taxPayView.setVisibility(View.VISIBLE);
				}else
				{
					holder.taxPayView.setVisibility(View.GONE);
				}
				
				
				// Each status string maps to one icon. A status that matches none leaves whatever
				// icon the reused view already had.
				if(currentItem.getStatus().equals("入库"))
				{
				holder.statusIcon.setBackground(context3.getResources().getDrawable(R.drawable.status_icon_on));	
				}else if(currentItem.getStatus().equals("出库"))
				{
					holder.statusIcon.setBackground(context3.getResources().getDrawable(R.drawable.status_icon_send));	
				}else if(currentItem.getStatus().equals("空运"))
				{
					holder.statusIcon.setBackground(context3.getResources().getDrawable(R.drawable.status_icon_airline));	
				}else if(currentItem.getStatus().equals("清关"))
				{
					holder.statusIcon.setBackground(context3.getResources().getDrawable(R.drawable.status_icon_finish));	
				}else if(currentItem.getStatus().equals("派送"))
				{
					holder.statusIcon.setBackground(context3.getResources().getDrawable(R.drawable.status_icon_car));	
				}else if(currentItem.getStatus().equals("完成"))
				{
					holder.statusIcon.setBackground(context3.getResources().getDrawable(R.drawable.status_icon_finish_all));	
				}
				}
				  
				holder.timeText.setText(currentItem.getTime());
				holder.stationText.setText(currentItem.getStation());	
				 // Every row gets a pay listener that sets the adapter's shared taxFee to this
				 // row's fee before paying.
				 final String rowTaxFee = currentItem.getTaxFee();
				 final TaxPayClickListener payListener = new TaxPayClickListener(this);
				 holder.taxPayView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without this write, taxFee would hold the fee of the last row getView
						// bound, not the fee of the tapped row.
						taxFee = rowTaxFee;
						payListener.onClick(v);
					}
				 });
				} catch (Exception e) {
					Logger.logError("message1111111111111"+ e.getMessage());
				}
			} catch (Exception e) {
				Logger.logError("message1111111111111"+ e.getMessage());
			}
		return convertView;
	}
}
