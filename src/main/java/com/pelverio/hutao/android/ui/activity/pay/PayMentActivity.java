package com.pelverio.hutao.android.ui.activity.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.bellerio.paybank.ProductDetail;
import com.belnofen.nine.pay.plug.activities.SplashDataInitActivity;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.crypto.Md5Util;
import com.belnofen.nine.pay.plug.util.DateUtil;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.PayTypeAdapter;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.api.PaymentRequest;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.model.OrderProdectModels;
import com.pelverio.hutao.model.PayMentModel;
import com.pelverio.hutao.model.PayTypeModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xmlpull.v1.XmlPullParser;

import java.io.Serializable;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 支付页面: the orders to pay come as "id" (one id, or several joined by ","), with the price
 * under "totalPriceOrder"; or as "model", whose order gives the id and the price due. The pay
 * types are the ones the server lists; picking one changes the order's payment on the server
 * (PayStyleCallback), and PayClickListener pays with it.
 */
public class PayMentActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener {

    // 微信开放平台与商户的配置不在项目中, 配置之前保持占位
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_MCH_ID = "";
    static final String WX_API_KEY = "";
    // 银行卡支付插件的商户配置
    static final String BANK_MX_ID = "YOUR_PARTNER_ID";
    static final String BANK_MX_KEY = "YOUR_MERCHANT_KEY";
    // 服务器列出的银行卡支付方式
    static final String BANK_CARD_PAY_TYPE = "3";
    static final String NOTIFY_URL = "http://notify.example/index.jsp";

    static String orderIds;
    static String totalPrice;

    String payType;
    int payTypeIndex;
    PayTypeAdapter payTypeAdapter;
    CommonBaseOrderModel orderModel;
    List<CommonBaseOrderModel> orderModels = new ArrayList<CommonBaseOrderModel>();
    int orderCount;
    ProgressDialog loadingDialog;
    IWXAPI wxApi;
    Map<String, String> prepayResult;
    PayReq payRequest;
    Handler handler;

    TextView priceText;
    TextView orderNoText;
    TextView goodsNameText;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_ment);
        priceText = findView(R.id.pay_ment_price);
        orderNoText = findView(R.id.pay_ment_order_no);
        goodsNameText = findView(R.id.pay_ment_goods_name);
        ListView typeList = findView(R.id.pay_ment_type_list);
        payTypeAdapter = new PayTypeAdapter(this);
        typeList.setAdapter(payTypeAdapter);
        typeList.setOnItemClickListener(this);
        findView(R.id.pay_ment_btn_pay).setOnClickListener(new PayClickListener(this));
        handler = new PayResultHandler(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderIds = intent.getStringExtra("id");
        totalPrice = intent.getStringExtra("totalPriceOrder");
        OrderProdectModels model = (OrderProdectModels) intent.getSerializableExtra("model");
        if (orderIds == null && model != null && model.getOrder() != null) {
            orderIds = model.getOrder().getOrderId();
            totalPrice = model.getOrder().getAct_final_sum();
        }
        priceText.setText("￥" + (totalPrice == null ? "" : totalPrice));
        orderModels.clear();
        if (orderIds == null) {
            return;
        }
        String[] ids = orderIds.split(",");
        orderCount = ids.length;
        for (String id : ids) {
            OrderRequest.getInstance().loadOrderDetail(this, id.trim());
        }
    }

    @Override
    public void onSuccess(Serializable result, int type, boolean hasNext, Object extra) {
        if (type == HttpConfig.orderDetail.getType()) {
            CommonBaseOrderModel model = (CommonBaseOrderModel) result;
            if (model == null || model.getData() == null) {
                return;
            }
            orderModel = model;
            orderModels.add(model);
            orderNoText.setText(model.getData().getOrderCode());
            if (!CollectionUtils.isEmpty(model.getData().getOrdergoods())) {
                goodsNameText.setText(model.getData().getOrdergoods().get(0).getName());
                goodsNameText.setOnClickListener(new CopyTextClickListener(this,
                        model.getData().getOrdergoods().get(0).getGoods_id()));
            }
            if (orderModels.size() == 1) {
                payType = model.getData().getPay_type();
                PaymentRequest.getInstance().loadPayment(this);
            }
        } else if (type == HttpConfig.payment.getType()) {
            List<PayMentModel> payments = (List<PayMentModel>) result;
            List<PayTypeModel> types = new ArrayList<PayTypeModel>();
            if (payments != null) {
                for (PayMentModel payment : payments) {
                    PayTypeModel typeModel = new PayTypeModel();
                    typeModel.setName(payment.getName());
                    typeModel.setPayType(payment.getId());
                    typeModel.setCheck(payment.getId() != null && payment.getId().equals(payType));
                    types.add(typeModel);
                }
            }
            payTypeAdapter.replaceAll(types);
            // 12为支付宝，21为微信支付, as in PayStyleCallback
            payTypeIndex = "21".equals(payType) ? 1 : BANK_CARD_PAY_TYPE.equals(payType) ? 2 : 0;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (orderModel == null) {
            return;
        }
        PaymentRequest.getInstance().changePayment(new PayStyleCallback(this, position),
                orderModel.getData().getOrderId(), payTypeAdapter.getItem(position).getPayType());
    }

    /**
     * 银行卡支付: hands the order to the bank-card plug-in, as com.bellerio.paybank.PayDemo1 does;
     * the plug-in reports a failure or a cancel through PayFailListener.
     */
    void startBelleRio(ProductDetail productDetail, String amount) {
        OrderBean order = PayHelper.getPayInfo();
        order.setMxName(productDetail.shop);
        order.setMxId(BANK_MX_ID);
        order.setMxUserId(productDetail.userid);
        order.setOrderSno(productDetail.note);
        // the plug-in takes yuan with at most two decimals
        order.setAmount(new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.setIdentifyCode(Md5Util.md5WithSalt(BANK_MX_ID, BANK_MX_KEY));
        order.setGoodsName(productDetail.subject);
        order.setShopName(productDetail.shop);
        order.setOrderTime(DateUtil.getCurrentTime());
        order.setNotifyUrl(NOTIFY_URL);
        order.setOrderDesc(productDetail.body);
        order.setIsAssign("1");
        order.setPiId(productDetail.channel);
        order.setCardType(productDetail.cardType);
        order.setGoodsType(productDetail.goodType);
        PayHelper.setCallback(new PayFailListener(this));
        startActivity(new Intent(this, SplashDataInitActivity.class));
    }

    /** 微信统一下单的请求体 */
    String genPrepayArgs(int payType) {
        return buildWeixinPrepayXml("订单支付", orderIds, totalPrice, payType);
    }

    Map<String, String> parseXml(String content) {
        return decodeXml(content);
    }

    /** 生成调起微信支付的参数 */
    void buildPayRequest() {
        payRequest = buildWeixinPayReq(prepayResult);
    }

    /**
     * Unified-order body: out_trade_no is the order id(s), total_fee the price in fen, attach the
     * app's pay type; signed with MD5 over the sorted parameters and the API key.
     */
    public static String buildWeixinPrepayXml(String body, String outTradeNo, String price, int payType) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("appid", WX_APP_ID);
        params.put("mch_id", WX_MCH_ID);
        params.put("nonce_str", nonce());
        params.put("body", body);
        params.put("attach", String.valueOf(payType));
        params.put("out_trade_no", outTradeNo == null ? "" : outTradeNo.replace(",", "_"));
        long fen = 0;
        try {
            fen = Math.round(Double.parseDouble(price) * 100);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        params.put("total_fee", String.valueOf(fen));
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", NOTIFY_URL);
        params.put("trade_type", "APP");
        params.put("sign", weixinSign(params));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            xml.append('<').append(e.getKey()).append('>').append(e.getValue())
                    .append("</").append(e.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    public static Map<String, String> decodeXml(String content) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    map.put(parser.getName(), parser.nextText());
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        return map;
    }

    public static PayReq buildWeixinPayReq(Map<String, String> prepay) {
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_MCH_ID;
        req.prepayId = prepay == null ? null : prepay.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId == null ? "" : req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = weixinSign(params);
        return req;
    }

    private static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String weixinSign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(WX_API_KEY);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
            return "";
        }
    }
}
