/*
 * Closes the pay screen when its view is tapped, by finishing the activity without setting a
 * result.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final OrderLogisticsPayActivity activity;
    
    CloseClickListener(OrderLogisticsPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
       
    	activity.finish();
    }

}
