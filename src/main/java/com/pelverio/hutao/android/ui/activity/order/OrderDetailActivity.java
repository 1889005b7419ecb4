/*
 * Shows one order in detail. initData reads the "orderId" extra and asks OrderRequest to load that
 * order. onSuccess then fills the status line, the consignee, one inflated row per ordered item,
 * and the amount and time fields, and finally picks the labels and visibility of two action
 * buttons from the status text. The same onSuccess also handles opOrder and deleOrder results and
 * closes the screen when they report success. A "showRefundMoney" preference entry is reset and
 * possibly set while the item rows are built, then read when the buttons are chosen, so the row
 * loop has to run before the button logic.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.OrderProductAdapter;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.utiils.format.OrderStatusFormatter;

import java.io.Serializable;

public class OrderDetailActivity extends BaseHutaoActivity {


    TextView freightText;
    TextView orderCodeText;
    TextView realAmountText, taxesText, promotionsText, balanceText, createTimeText, sendTimeText, payTimeText,
            statusText, consigneeText, phoneText, addressText, actualSumText;
    protected RelativeLayout titleLayout;
    Button primaryButton, secondaryButton;
    protected LinearLayout buttonBar;


    String
            orderCode,   actFinalSum;
    private String orderId;

    private String refundState;
    LinearLayout goodsListLayout;
    OrderProductAdapter productAdapter;

    @Override
    public void onSuccess(Serializable result, int code, boolean bodyNotNull, Object processedBody) {
        Logger.logError("resulreee"+result.toString());

        // The result type depends on which request answered: the detail request yields a
        // CommonBaseOrderModel, and the order operation and delete requests yield a BaseModel,
        // checked further down.
        if (code == HttpConfig.orderDetail.getType()) {

            CommonBaseOrderModel baseOrderModel = (CommonBaseOrderModel) result;

            BaseOrderModel orderModel = baseOrderModel.getData();

            // Stays empty when any of the three status fields is null. The status line then keeps
            // its previous text, and none of the button branches below match.
            String orderStatus = "";

            Logger.logError("model" + orderModel.getStatus()+"eee"+orderModel.getPay_status()+"eeee"+orderModel.getDistribution_status());

            if (orderModel.getStatus() != null && orderModel.getPay_status() != null && orderModel.getDistribution_status() != null) {

                Logger.logError("number"+Integer.parseInt(orderModel.getStatus())  + "---" + Integer.parseInt(orderModel.getPay_status()) +"----"+  Integer.parseInt(orderModel.getDistribution_status()));
                // The three fields arrive as strings and are parsed to int, so a non-numeric value
                // throws NumberFormatException here. OrderStatusFormatter turns the combination
                // into the text that is shown and compared by the button branches.
                orderStatus = OrderStatusFormatter.statusText(Integer.parseInt(orderModel.getStatus()), Integer.parseInt(orderModel.getPay_status()), Integer.parseInt(orderModel.getDistribution_status()));
                statusText.setText(orderStatus);

            }

            consigneeText.setText("收货人: " + orderModel.getAccept_name());

            phoneText.setText("电话: " + orderModel.getMobile());
            addressText.setText("收货地址: " + orderModel.getShowAdress());


            goodsListLayout.removeAllViews();
            // Reset before the loop so that a "true" left over from an earlier load does not carry
            // over. It becomes "true" only if some item has refundment "-1", and the
            // waiting-to-ship branch below reads it to decide on the refund button.
            PreferenceStore.getInstance().put("showRefundMoney", "false");
            for (int i = 0; i < orderModel.getOrdergoods().size(); i++) {
                // Each item gets a freshly inflated row. goodsListLayout was cleared just above,
                // so repeated loads do not stack rows.
                View view = getLayoutInflater().inflate(R.layout.item_new_order_list, null);

                ImageView ivGoodsImage = (ImageView) findView(view, R.id.iv_order_goods);
                TextView tvGoodsName = (TextView) findView(view, R.id.tv_order_nip);
                TextView tvGoodsCount = (TextView) findView(view, R.id.tv_order_amount);
                TextView tvGoodsAmount = (TextView) findView(view, R.id.tv_order_price);
                TextView tvGoodsAmountOriginal = (TextView) findView(view, R.id.tv_order_price_original);
                TextView tvOrderRefund = (TextView) findView(view, R.id.tv_order_refund);
                View vwDivider = findView(view, R.id.vw_order_divider);

                BaseOrderProduceModel produceModel = (BaseOrderProduceModel) orderModel.getOrdergoods().get(i);
                //refundment
                if ("-1".equals(produceModel.getRefundment())) {
                    PreferenceStore.getInstance().put("showRefundMoney", "true");
                }

                // Refundment "0", "1" and "2" each set a refund label on the row; any other value,
                // including "-1" and null, leaves the label as the layout defines it. Comparing
                // from the literal side keeps a null refundment from throwing.
                if ("0".equals(produceModel.getRefundment())) {
                    tvOrderRefund.setText("退款中");
                } else if ("1".equals(produceModel.getRefundment())) {
                    tvOrderRefund.setText("退款失败");
                } else if ("2".equals(produceModel.getRefundment())) {
                    tvOrderRefund.setText("退款成功");
                }


                // Row clicks go to a LogisticsClickListener given this item's goods_id.
                view.setOnClickListener(new LogisticsClickListener(OrderDetailActivity.this, produceModel.getGoods_id()));

                vwDivider.setVisibility(View.GONE);
                //NAME
                tvGoodsName.setText(produceModel.getName());
                Glide.with(this)
                        .load(produceModel.getImg())
                        .into(ivGoodsImage);

                //COUNT
                tvGoodsCount.setText("x" + produceModel.getGoods_nums());
                //PRICE
                tvGoodsAmount.setText("￥" + produceModel.getReal_price() + " ");

                // The row shows both the price actually paid and the item's listed price.
                tvGoodsAmountOriginal.setText("￥" + produceModel.getGoods_price());

                //ADD
                goodsListLayout.addView(view);
            }


            realAmountText.setText("￥" + baseOrderModel.getData().getReal_amount());
            taxesText.setText("￥" + baseOrderModel.getData().getTaxes());
            promotionsText.setText("￥" + baseOrderModel.getData().getPromotions());
            balanceText.setText("￥" + baseOrderModel.getData().getBalance_amount());
            freightText.setText("￥" + baseOrderModel.getData().getReal_freight());
            actFinalSum = orderModel.getAct_final_sum();

            actualSumText.setText("￥" + baseOrderModel.getData().getAct_final_sum());

            orderCodeText.setText("订单编号：" + baseOrderModel.getData().getOrderCode());
            orderCode = orderModel.getOrderCode();
            createTimeText.setText("创建时间：" + baseOrderModel.getData().getCreate_time());

            // The send and pay time lines are hidden when their value is blank according to
            // StringUtils.isBlank. Their text is still set either way.
            sendTimeText.setVisibility(StringUtils.isBlank(baseOrderModel.getData().getSend_time()) ? View.GONE : View.VISIBLE);
            payTimeText.setVisibility(StringUtils.isBlank(baseOrderModel.getData().getPay_time()) ? View.GONE : View.VISIBLE);
            sendTimeText.setText("发货时间：" + baseOrderModel.getData().getSend_time());
            payTimeText.setText("成交时间："+baseOrderModel.getData().getPay_time());

            // The listeners get the models from this result, so after a reload the buttons act on
            // the latest data.
            primaryButton.setOnClickListener(new OrderButtonClickListener(this, orderModel, baseOrderModel));
            secondaryButton.setOnClickListener(new OrderStatusClickListener(this, orderModel));

            // Buttons are chosen by an exact match on the formatter's text. Because the status
            // texts differ, at most one branch applies, and any other status leaves both buttons
            // in their earlier state. For example, "等待付款" shows both buttons, labelled to cancel
            // and to pay.
            if (orderStatus.equals("订单完成")) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("评价");
                secondaryButton.setVisibility(View.GONE);
                secondaryButton.setText("我要晒单");
            }
            if (orderStatus.equals("等待发货")) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("申请退款");
                // A missing "-1" item leaves the flag "false", which hides the refund button that
                // was just made visible. A waiting-to-ship order then shows no buttons at all.
                if (PreferenceStore.getInstance().get("showRefundMoney").equals("true")) {
                    primaryButton.setVisibility(View.VISIBLE);
                } else {
                    primaryButton.setVisibility(View.GONE);
                }
                secondaryButton.setVisibility(View.GONE);
                secondaryButton.setText("");
            }
            if (orderStatus.equals("等待付款")) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("取消订单");
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText("付款");
            }
            if (orderStatus.equals("等待收货")) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("查看物流");
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText("确认收货");
            }
            if (orderStatus.equals("订单失败")) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("删除");
                secondaryButton.setVisibility(View.GONE);
                secondaryButton.setText("确认收货");
            }
        }


        // Checked independently of the detail branch. A true isResult closes the screen, and a
        // false one leaves it open without any message.
        if (code == HttpConfig.opOrder.getType() || code == HttpConfig.deleOrder.getType()) {
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.isResult()) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        goodsListLayout = (LinearLayout) findView(R.id.ll_order_list);
        statusText = (TextView) findView(R.id.tv_order_status);
        primaryButton = (Button) findView(R.id.btn_order_primary);
        secondaryButton = (Button) findView(R.id.btn_order_secondary);
        consigneeText = (TextView) findView(R.id.tv_order_recevice_name);
        taxesText = (TextView) findView(R.id.tv_order_taxes);
        promotionsText = (TextView) findView(R.id.tv_order_Promotions);
        balanceText = (TextView) findView(R.id.tv_order_balance);
        phoneText = (TextView) findView(R.id.tv_order_phone);
        buttonBar = (LinearLayout) findView(R.id.fl_order_button_bar);
        addressText = (TextView) findView(R.id.tv_address_detail);
        titleLayout = (RelativeLayout) findView(R.id.layout_order_title);
        realAmountText = (TextView) findView(R.id.tv_order_goods_amount);
        freightText = (TextView) findView(R.id.tv_order_freight);
        actualSumText = (TextView) findView(R.id.tv_order_act_final_sum);

        orderCodeText = (TextView) findView(R.id.tv_order_code);
        createTimeText = (TextView) findView(R.id.tv_order_create_time);
        sendTimeText = (TextView) findView(R.id.tv_order_send_time);
        payTimeText = (TextView) findView(R.id.tv_order_pay_success_time);


        productAdapter = new OrderProductAdapter(this);

    }

    @Override
    protected void initData() {
        // The order to load comes only from the "orderId" extra and is passed to loadOrderDetail
        // as it is.
        orderId = getIntent().getStringExtra("orderId");
        refundState = getIntent().getStringExtra("refundState");
        OrderRequest.getInstance().loadOrderDetail(this, orderId);
    }
}
