/*
 * Demo screen that turns a typed amount into a payment order and hands that order to the plug-in.
 * onCreate picks the first catalog product before inflating the views, because onClick reads
 * selectedProduct with no null check. On a click, an empty amount only shows a toast. Otherwise
 * the product's fields, a fresh order number and the amount are written into the OrderBean from
 * PayHelper, a failure callback is registered, and SplashDataInitActivity is started to carry the
 * flow on.
 */
package com.bellerio.paybank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.belnofen.nine.pay.plug.activities.SplashDataInitActivity;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.crypto.Md5Util;
import com.belnofen.nine.pay.plug.util.DateUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class PayDemo1 extends Activity implements OnClickListener {

    private EditText amountInput;
    /**
     * Package-visible so OrderFailureCallback can log under the same tag.
     */
    final String logTag = "payDemo1";
    private ProductEntry selectedProduct;


    private void setupViews() {
        // Layout and view IDs come from ResourceUtil by name rather than from R constants.
        setContentView(ResourceUtil.getLayoutId(this, "pay_main"));
        amountInput = (EditText) findViewById(ResourceUtil.getViewId(this, "pay_amount"));
        findViewById(ResourceUtil.getViewId(this, "pay_submit")).setOnClickListener(this);
    }

    String generateOrderNo() {
        // The result is ten date digits plus the random int's text, cut to 15 characters. With
        // -123456789, for example, it is the date digits followed by "-1234". The random part must
        // supply at least five characters, or substring throws StringIndexOutOfBoundsException.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        String dateStr = format.format(date);
        String ranStr = String.valueOf(new Random().nextInt());
        return (dateStr + ranStr).substring(0, 15);
    }

    @SuppressWarnings("unused")
    String buildRequestString(int i) {
        StringBuilder builder = new StringBuilder();
        builder.append("partner_id=" + "\"" + "YOUR_PARTNER_ID" + "\"");
        builder.append("&");
        builder.append("userid=\"" + selectedProduct.userid + "\"");
        builder.append("&");
        builder.append("shopname=" + "\"" + selectedProduct.shop + "\"");
        builder.append("&");
        builder.append("subject=\"" + selectedProduct.subject + "\"");
        builder.append("&");
        builder.append("body=\"" + selectedProduct.body + "\"");
        builder.append("&");
        builder.append("total_fee=\"" + selectedProduct.price + "\"");
        builder.append("&");
        builder.append("out_trade_no=\"" + generateOrderNo() + "\"");
        builder.append("&");
        builder.append("bank_channel=\"" + selectedProduct.channel + "\"");
        builder.append("&");
        builder.append("card_type=\"" + selectedProduct.cardType + "\"");
        builder.append("&");
        builder.append("notify_url=\"" + "http://notify.example/index.jsp"
                + "\"");

        return builder.toString();
    }

    @Override
    public void onClick(View view) {
        String amount = amountInput.getText().toString();

        // Only emptiness is checked; the text reaches setAmount exactly as typed, and the
        // product's price plays no part in the order amount.
        if (StringUtil.isEmpty(amount)) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i(logTag, selectedProduct.toString());
        Log.i(logTag, buildRequestString(0));


        OrderBean order = PayHelper.getPayInfo();
        order.setMxName("示例商户");
        order.setMxId("YOUR_PARTNER_ID");
        order.setMxUserId(selectedProduct.userid);

        order.setOrderSno(generateOrderNo());
        order.setAmount(amount);

        order.setIdentifyCode(Md5Util.md5WithSalt("YOUR_PARTNER_ID", "YOUR_MERCHANT_KEY"));

        order.setGoodsName(selectedProduct.subject);
        order.setShopName(selectedProduct.shop);

        order.setOrderTime(DateUtil.getCurrentTime());
        order.setNotifyUrl("http://192.168.63.108:8080/plugInfo/inter");
        order.setOrderDesc(selectedProduct.body);

        order.setIsAssign("1");
        order.setPiId(selectedProduct.channel);
        order.setCardType(selectedProduct.cardType);
        order.setGoodsType(selectedProduct.goodType);
        // The callback is registered before the activity starts, so it is already in place when
        // the plug-in flow begins.
        PayHelper.setCallback(new OrderFailureCallback(this));
        Intent intent = new Intent(this, SplashDataInitActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ProductEntry> products = new ProductCatalog().buildProductList();
        // get(0) needs a non-empty list, and buildProductList always adds twenty entries.
        selectedProduct = products.get(0);

        setupViews();
    }

}
