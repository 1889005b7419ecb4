package com.pelverio.hutao.android.ui.activity.order;

import android.widget.ListView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.PayMentAdapter;
import com.pelverio.hutao.api.PaymentRequest;
import com.pelverio.hutao.model.PayMentModel;

import java.io.Serializable;
import java.util.List;

/**
 * Lists the payment methods returned by PaymentRequest. Picks go back through
 * PaymentItemClickListener.
 */
public class PaymentSelectActivity extends BaseHutaoActivity {
    PayMentAdapter adapter;

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_payment_select);
        ListView listView = (ListView) findView(R.id.payment_list_view);
        listView.setOnItemClickListener(new PaymentItemClickListener(this));
        adapter = new PayMentAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        PaymentRequest.getInstance().loadPayment(this);
    }

    @Override
    public void onSuccess(Serializable result, int code, boolean hasNext, Object extra) {
        try {
            adapter.replaceAll((List<PayMentModel>) result);
        } catch (Exception ex) {
            Logger.error(ex.getLocalizedMessage(), ex);
        }
    }
}
