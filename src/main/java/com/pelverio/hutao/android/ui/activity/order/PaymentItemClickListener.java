/*
 * Returns the tapped payment method to the caller as the extra model and closes the list. The VISA
 * entry only shows a notice and keeps the list open.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.PayMentModel;

/** 支付方式选择项点击监听器 */
class PaymentItemClickListener implements AdapterView.OnItemClickListener {
    final PaymentSelectActivity activity;
    
    PaymentItemClickListener(PaymentSelectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        PayMentModel model = activity.adapter.getItem(position);
        // A null item skips the VISA check and is returned as the result extra.
        if(model!=null && model.getName().equals("VISA")){
        	ToastUtils.show2("VISA更新中...");
        }else{
            Intent intent = new Intent();
            intent.putExtra("model", model);
            // -1 is the value of Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
