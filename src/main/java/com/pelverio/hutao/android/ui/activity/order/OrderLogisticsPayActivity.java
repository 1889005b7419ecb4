package com.pelverio.hutao.android.ui.activity.order;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.activity.pay.PayMentActivity;
import com.pelverio.hutao.utiils.android.platform.pay.AlipayOrderBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 物流税费支付: pays "totalPrice" for "orderid" with Alipay (12) or WeChat (21).
 */
public class OrderLogisticsPayActivity extends BaseHutaoActivity {
    String totalPrice;
    String orderId;
    ProgressDialog progressDialog;
    IWXAPI wxApi;
    Map<String, String> prepayParams;
    PayReq payReq;
    Handler handler;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_logistics_pay);
        totalPrice = getIntent().getStringExtra("totalPrice");
        orderId = getIntent().getStringExtra("orderid");
        TextView priceText = findView(R.id.logistics_pay_price);
        priceText.setText("￥" + totalPrice);
        findView(R.id.logistics_pay_alipay).setOnClickListener(new AlipayClickListener(this));
        findView(R.id.logistics_pay_weixin).setOnClickListener(new WeixinPayClickListener(this));
        findView(R.id.logistics_pay_close).setOnClickListener(new CloseClickListener(this));
        handler = new PayResultHandler(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    public void onSuccess(Serializable result, int code, boolean hasNext, Object extra) {
    }

    void startPay(boolean alipay) {
        if (!alipay) {
            new WeixinPrepayTask(this, 21).execute();
            return;
        }
        try {
            String info = AlipayOrderBuilder.buildOrderInfo("物流税费", "物流税费", totalPrice, orderId, "12");
            String sign = URLEncoder.encode(String.valueOf(AlipayOrderBuilder.sign(info)), "UTF-8");
            String payInfo = info + "&sign=\"" + sign + "\"&" + AlipayOrderBuilder.getSignTypeParam();
            new Thread(new AlipayPayRunnable(this, payInfo)).start();
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    static String buildPayArgs(OrderLogisticsPayActivity activity, int payType) {
        return PayMentActivity.buildWeixinPrepayXml("物流税费", activity.orderId, activity.totalPrice, payType);
    }

    Map<String, String> parseXml(String content) {
        return PayMentActivity.decodeXml(content);
    }

    void buildPayReq() {
        payReq = PayMentActivity.buildWeixinPayReq(prepayParams);
    }
}
