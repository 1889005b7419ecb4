/*
 * Shows shipment tracking for one order. initData takes the order from the "model" extra, shows
 * its first item's image and its item count, and, if an OAuth token longer than one character is
 * stored, asks ProductApi for the order's waybills. onSuccess builds one half-screen-wide tab per
 * waybill that has trace data, highlights the first tab, and loads list entry 0 into the header
 * and the trace list. onClick switches the trace list and otherInfo to the tapped tab's waybill.
 * initView must run initViews before any of this, because both initData and onSuccess write into
 * those views and the adapter.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.LogisticDetailAdapter;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseLogisticOtherModel;
import com.pelverio.hutao.model.BaseLogisticsListViewModel;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.utiils.android.ScreenUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OrderLogisticsActivity extends BaseHutaoActivity implements View.OnClickListener {

    @Override
    public void onSuccess(Serializable result, int code, boolean bodyNotNull, Object processedBody) {
        //运单类型
        if (code == HttpConfig.GetLogisteicList.getType()) {
            // Unchecked cast of the result to the list of waybills.
            logisticsList = (List<BaseLogisticsListViewModel>) result;

            if (logisticsList != null) {
                // Old tabs are removed first so that a repeated result does not duplicate them.
                companyListLayout.removeAllViewsInLayout();
                for (BaseLogisticsListViewModel logModel : logisticsList) {
                    // Waybills without trace data get no tab, so tab positions can differ from
                    // list positions.
                    if (logModel.getData() == null) {
                        continue;
                    }
                    View v = getLayoutInflater().inflate(R.layout.item_logistics_type, null);
                    TextView tvNumber = (TextView) v.findViewById(R.id.tv_waybill);
                    // Each tab is half the screen wide, for example 540 px on a 1080 px screen, so
                    // two tabs fit side by side.
                    LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(this) / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                    v.setLayoutParams(lay);
                    tvNumber.setText("运单号" + logModel.getOther().getExpress_no());
                    // The tab carries its own model under R.id.position, so onClick reads it
                    // straight from the view instead of looking it up by index.
                    v.setTag(R.id.position, logModel);
                    v.setOnClickListener(this);
                    companyListLayout.addView(v);

                }
                // When every entry lacked data there is no child at index 0. The resulting
                // exception is only logged, and no tab is highlighted.
                try {
                    companyListLayout.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.white));
                } catch (Exception e) {
                    Logger.logError(e.getMessage());
                }

                // An empty list leaves the header and trace unset.
                if (logisticsList.isEmpty()) {
                    return;
                }
                // The header always uses list entry 0, even when that entry had no data and
                // therefore got no tab.
                companyText.setText("海外直邮: " + logisticsList.get(0).getOther().getCn_transfer_company());
                expressNoText.setText("运单号: " + logisticsList.get(0).getOther().getExpress_no());

                otherInfo = logisticsList.get(0).getOther();
                if (logisticsList.get(0).getData() != null) {
                    traceAdapter.replaceAll((Collection) logisticsList.get(0).getData());
                } else {
                    traceAdapter.replaceAll((Collection) null);
                }
                // The adapter's waybill number comes from the tax number field of the shown
                // waybill, the same as in onClick.
                traceAdapter.setWaybillNo(otherInfo.getTax_no());

            }

        }
    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_order_logistics);
        this.initViews();
    }

    /**
     * Extra details of the waybill currently shown. onSuccess and onClick replace them.
     */
    BaseLogisticOtherModel otherInfo;

    @Override
    protected void initData() {
        // Without a "model" extra no logistics request is made and the image and count stay unset,
        // but the order code below is still shown.
        if (getIntent().getSerializableExtra("model") != null) {
            orderModel = (BaseOrderModel) getIntent().getSerializableExtra("model");
            // The request is sent only when a stored token longer than one character exists.
            // Otherwise the screen shows only what came with the intent.
            if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
                String oauthToken = UserPrefs.getInstance().getOauthToken();
                String oauthTokenSecret = UserPrefs.getInstance().getOauthTokenSecret();
                ProductApi.getInstance().getGetLogistic(this, oauthToken, oauthTokenSecret, orderModel.getOrderId());
            }

            // The first ordered item's image stands for the whole order.
            Glide.with(this)
                    .load(((BaseOrderProduceModel) orderModel.getOrdergoods().get(0)).getImg())
                    .into(goodsImage);

            int count = orderModel.getOrdergoods().size();

            // For example, an order with three items displays "3件商品".
            goodsCountText.setText(count + "件商品");
        }

        String ordercodedId = getIntent().getStringExtra("ordercodeId");
        orderCodeText.setText("订单号: " + ordercodedId);

        // The same "ordercodeId" extra that is displayed is also handed to the trace adapter.
        traceAdapter.setOrderId(ordercodedId);
    }

    View separatorView;
    TextView goodsLabelText;
    TextView titleText;
    TextView goodsCountText, companyText, orderCodeText, expressNoText;

    ListView traceList;
    LogisticDetailAdapter traceAdapter;

    LinearLayout companyListLayout;


    ImageView goodsImage;
    BaseOrderModel orderModel;
    List<BaseLogisticsListViewModel> logisticsList;

    /**
     * Looks up every view and creates the trace adapter. Other methods dereference these fields,
     * so this has to run first; initView calls it right after setting the layout.
     */
    public void initViews() {
        titleText = (TextView) findViewById(R.id.action_bar_title);
        goodsCountText = (TextView) findViewById(R.id.tv_order_product_count);
        goodsLabelText = (TextView) findViewById(R.id.tv_order_goods_label);
        companyText = (TextView) findViewById(R.id.tv_order_logis_phone);
        orderCodeText = (TextView) findViewById(R.id.tv_order_reduce_code);
        expressNoText = (TextView) findViewById(R.id.tv_order_mail_number);
        goodsImage = (ImageView) findViewById(R.id.iv_order_goods_image);
        traceList = (ListView) findViewById(R.id.lv_logistics_trace);
        companyListLayout = (LinearLayout) findViewById(R.id.ll_order_logis);
        separatorView = (View) findViewById(R.id.view_product_dead_line);

        traceAdapter = new LogisticDetailAdapter(this);
        traceList.setAdapter(traceAdapter);
    }

    @Override
    public void onClick(View v) {

        // Any failure here, for example a clicked view without a model tag, is logged and the
        // click has no effect.
        try {
            BaseLogisticsListViewModel logModel = (BaseLogisticsListViewModel) v.getTag(R.id.position);

            otherInfo = logModel.getOther();

            // Every tab is cleared to transparent and then the tapped one is whitened, so exactly
            // that tab looks selected.
            for (int i = 0; i < companyListLayout.getChildCount(); i++) {
                companyListLayout.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            v.setBackgroundColor(getResources().getColor(R.color.white));

            traceList.clearAnimation();
            if (logModel.getData() != null) {
                traceAdapter.replaceAll((Collection) logModel.getData());
            } else {
                traceAdapter.replaceAll((Collection) null);
            }

            // Refreshes the list after its contents have been replaced.
            traceAdapter.notifyDataSetChanged();

            traceAdapter.setWaybillNo(otherInfo.getTax_no());

        } catch (Exception e) {
            Logger.logError("mexxion" + e.getMessage());
        }

    }
}
