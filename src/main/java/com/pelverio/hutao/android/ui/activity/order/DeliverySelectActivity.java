/*
 * Shows the delivery options a user can pick from. initData asks DeliveryApi to load them with
 * this activity as the callback, and onSuccess keeps only entries whose status is "1" before
 * putting them into the adapter built in initView; item clicks go to a DeliveryItemClickListener.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.widget.ListView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.DeliveryAdapter;
import com.pelverio.hutao.api.DeliveryApi;
import com.pelverio.hutao.model.DeliveryModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DeliverySelectActivity extends BaseHutaoActivity {
    /**
     * Created in initView and refilled by onSuccess.
     */
    DeliveryAdapter deliveryAdapter;

    @Override
    protected void initData() {
        DeliveryApi.getInstance().loadDelivery(this);
    }

    @Override
    public void onSuccess(final Serializable result, int code, boolean bodyNotNull, final Object processedBody) {
        try {
            // Unchecked cast. Any exception in this block, such as a wrong result type or an entry
            // with a null status, is caught below and only logged, so the list keeps its previous
            // rows.
            List<DeliveryModel> deliverList = (List<DeliveryModel>) result;
            List<DeliveryModel> enableDelivery = new ArrayList<>();
            if(deliverList != null){
                // only deliveries with status "1" can be selected
                for (DeliveryModel model : deliverList){
                    if(model.getStatus().equals("1")){
                        enableDelivery.add(model);
                    }
                }
                // A null result skips this step, so the rows shown before stay on screen.
                deliveryAdapter.replaceAll((Collection) enableDelivery);
            }
        }catch (Exception ex){
            Logger.error(ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_delivery_select);
        ListView listView = (ListView) findView(R.id.delivery_list_view);
        listView.setOnItemClickListener(new DeliveryItemClickListener(this));
        deliveryAdapter = new DeliveryAdapter(this);
        listView.setAdapter(deliveryAdapter);
    }
}
