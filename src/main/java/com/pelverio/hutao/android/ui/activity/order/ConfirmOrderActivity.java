/*
 * Drives the order confirmation screen: it loads the user's addresses, asks the server to price
 * the items passed in the "ps" intent extra, lets the user pick address, payment, delivery, remark
 * and coupon in child screens, and submits the order. Control runs initView, then initData, which
 * requests the address list; that reply in onSuccess picks an address and calls requestPostPrice,
 * whose own reply fills the product list and the totals. Network replies come back through
 * onSuccess and are told apart by eventId, while child screens return through onActivityResult,
 * keyed by request codes 100 to 104. Items are split into "product" and "goods" groups by the same
 * rules in requestPostPrice, filterProductItems and filterGoodsItems, then turned into buyInfo
 * JSON for pricing, coupon lookup and submission. Submission needs a payment method and an
 * address, plus an invite code that a hasDistribution reply has marked valid when the screen is
 * opened for distribution.
 */
package com.pelverio.hutao.android.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.StringUtils;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountCouponOrderActivity;
import com.pelverio.hutao.android.ui.views.adapter.OrderAdapter;
import com.pelverio.hutao.android.ui.views.dialog.DialogFactory;
import com.pelverio.hutao.android.ui.views.dialog.dialog.MessageDialog;
import com.pelverio.hutao.api.AddressApi;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.AdressModel;
import com.pelverio.hutao.model.BaseConformOrdermodel;
import com.pelverio.hutao.model.ConformOrderModel;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.model.DeliveryModel;
import com.pelverio.hutao.model.DistributionModel;
import com.pelverio.hutao.model.OrderProdectModel;
import com.pelverio.hutao.model.OrderProdectModels;
import com.pelverio.hutao.model.OrderSubModel;
import com.pelverio.hutao.model.PayMentModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the screen's rows and buttons and for the confirm button of
 * noCouponDialog, so a single onClick switch on view id handles all of them.
 */
public class ConfirmOrderActivity extends BaseHutaoActivity
        implements View.OnClickListener {
    View couponButton;
    View addressButton;
    View addressFilledView;
    View addressEmptyView;
    TextView consigneeText;
    TextView phoneText;
    TextView addressText;
    View consigneeView;
    TextView paymentText;
    TextView deliveryText;
    TextView payAmountText;
    /**
     * Amount payable before any coupon. It is set from act_pay_sum when the pricing reply arrives,
     * and the coupon result subtracts the coupon's value from it.
     */
    double payableSum = 0.0D;
    View submitButton;
    TextView totalPriceText;
    TextView couponValueText;
    /**
     * Value string of the chosen coupon, copied from couponModel when the coupon screen returns;
     * null until then.
     */
    private String couponValue = null;
    double deliveryFee = 0.0D;
    double couponAmount = 0.0D;
    /**
     * Numeric value of the chosen coupon, parsed when the coupon screen returns and again just
     * before a direct submit.
     */
    double couponDeduct = 0.0D;
    TextView couponDeductText;
    TextView couponHintText;
    TextView couponTipText;
    /**
     * Server total from the pricing reply. It is shown in three text views and copied into
     * payableSum.
     */
    double actualPaySum = 0.0D;
    TextView remarkText;
    protected RelativeLayout addressBar;
    protected LinearLayout couponLayout;
    private TextView balanceText;
    CheckBox agreeCheckBox;
    TextView payTotalText;
    AdressModel addressModel;
    PayMentModel paymentModel;
    DeliveryModel deliveryModel;
    ListView productListView;
    OrderAdapter orderAdapter;
    OrderSubModel orderSubModel;
    /**
     * Reused on every submit attempt: its "product" and "goods" keys are overwritten each time,
     * and the object is sent as buyInfo.
     */
    private JSONObject productBuyInfo = new JSONObject();
    /**
     * Buy info sent to the coupon screen. It is a field, so its keys persist between openings and
     * are only overwritten.
     */
    private JSONObject couponBuyInfo = new JSONObject();
    MessageDialog noCouponDialog;
    MessageDialog noCouponConfirmDialog;
    /**
     * Coupon returned by the coupon screen (request 104). When it is non-null, its id goes out as
     * ticket_id on submit, and its value decides whether noCouponDialog is shown.
     */
    CouponsModel couponModel;
    TextView deliveryPriceText;
    View remarkButton;
    ScrollView contentScrollView;
    EditText inviteCodeEdit;
    private RelativeLayout bottomBar;
    /**
     * Set to true by a hasDistribution reply whose status is true. In distribution mode, submit
     * refuses a non-empty invite code until this is true.
     */
    boolean distributionValid = false;
    /**
     * Submission parameters, kept as a field so the dialog_right_btn branch can send the same map
     * that the submit branch filled. Entries from earlier attempts stay in the map unless they are
     * overwritten.
     */
    private HashMap<String, Object> requestParams = new HashMap();
    /**
     * Compared with the coupon value on submit. It starts at 0.0, so any coupon worth more than
     * zero brings up noCouponDialog instead of an immediate submit.
     */
    private double balanceValue = 0.0D;

    /**
     * Turns a group of order items into the buyInfo shape: an "id" array of numeric product ids, a
     * total "count", and a "data" object that maps each id string to its own count. For example,
     * id "12" x2 and id "15" x1 give
     * {"id":[12,15],"count":3,"data":{"12":{"count":2},"15":{"count":1}}}. A repeated id appears
     * twice in "id", while "data" keeps the later count. An empty list gives id [] and count 0.
     */
    private JSONObject buildProductJson(List<OrderProdectModel> items) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray buyCompleteProductArray = new JSONArray();
            JSONObject buyCompleteJsons = new JSONObject();
            int productCount = 0;
            for (OrderProdectModel item : items) {
                // Integer.parseInt throws on a non-numeric id. The catch below then returns an
                // object with none of its keys set, because they are only put after the loop.
                buyCompleteProductArray.put(Integer.parseInt(item.getProdectModel().getProduceId()));
                productCount += item.getCount();
                JSONObject product = new JSONObject();
                product.put("count", item.getCount());
                buyCompleteJsons.put(item.getProdectModel().getProduceId(), product);
            }
            // 货品id
            jsonObject.put("id", buyCompleteProductArray);

            // 货品总数量
            jsonObject.put("count", productCount);
            jsonObject.put("data", buyCompleteJsons);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        return jsonObject;
    }

    /**
     * Shows exactly one of two views: the filled address or the empty-address prompt.
     */
    private void setAddressVisible(boolean filledAddress) {
        this.addressFilledView.setVisibility(filledAddress ? View.VISIBLE : View.GONE);
        this.addressEmptyView.setVisibility(!filledAddress ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the same id/count/data JSON as buildProductJson, with the same results for duplicate
     * or non-numeric ids. onClick uses it for the coupon screen's request, while pricing and
     * submission use buildProductJson.
     */
    private JSONObject buildGoodsJson(List<OrderProdectModel> items) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray buyCompleteProductArray = new JSONArray();
            JSONObject buyCompleteJsons = new JSONObject();
            int productCount = 0;
            for (OrderProdectModel item : items) {
                buyCompleteProductArray.put(Integer.parseInt(item.getProdectModel().getProduceId()));
                productCount += item.getCount();
                JSONObject product = new JSONObject();
                product.put("count", item.getCount());
                buyCompleteJsons.put(item.getProdectModel().getProduceId(), product);
            }
            // 货品id
            jsonObject.put("id", buyCompleteProductArray);

            // 货品总数量
            jsonObject.put("count", productCount);
            jsonObject.put("data", buyCompleteJsons);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        return jsonObject;
    }

    /**
     * Writes the consignee, the phone and one address line, made by joining province, city, area
     * and street, each passed through trimOrEmpty. With no address set, nothing changes and the
     * earlier text stays.
     */
    private void fillAddressInfo() {
        if (this.addressModel != null)

        {
            this.consigneeText.setText("收货人: " + StringUtils.trimOrEmpty(this.addressModel.getConsignee()));
            this.phoneText.setText("电话: " + StringUtils.trimOrEmpty(this.addressModel.getMobile()));
            this.addressText.setText("收货地址: " + StringUtils.trimOrEmpty(this.addressModel.getProvince()) + StringUtils.trimOrEmpty(this.addressModel.getCity()) + StringUtils.trimOrEmpty(this.addressModel.getArea()) + StringUtils.trimOrEmpty(this.addressModel.getStreet()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the "no coupon" confirmation when the screen stops, so the dialog is not left
        // showing while the activity is in the background.
        if ((this.noCouponConfirmDialog != null) && (this.noCouponConfirmDialog.isShowing()))
            this.noCouponConfirmDialog.dismiss();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order);
        // noCouponDialog sends its confirm to this activity's onClick (the dialog_right_btn case).
        // noCouponConfirmDialog sends its confirm to NoCouponDialogListener.
        this.noCouponDialog = ((MessageDialog) DialogFactory.getInstance().createMessageDialog(this, "是否使用优惠券"));
        this.noCouponDialog.setConfirmListener(this);
        this.noCouponConfirmDialog = ((MessageDialog) DialogFactory.getInstance().createMessageDialog(this, "不使用任何优惠券"));
        this.noCouponConfirmDialog.setConfirmListener(new NoCouponDialogListener(this));

        this.productListView = ((ListView) findView(R.id.activity_confirm_order_lv_productContainer));
        this.deliveryPriceText = ((TextView) findView(R.id.activity_confirm_order_delivery_tv_price));
        this.contentScrollView = ((ScrollView) findView(R.id.activity_confirm_order_scrollview_content));
        // A long press on the coupon row goes to CouponLongClickListener. A short press on the
        // same row goes to onClick, like the other rows.
        findView(R.id.activity_confirm_order_coupon_container).setOnLongClickListener(new CouponLongClickListener(this));

        this.couponDeductText = ((TextView) findView(R.id.activity_confirm_order_tv_couponDeduct));
        this.couponHintText = ((TextView) findView(R.id.activity_confirm_order_tv_couponHint));
        this.couponTipText = ((TextView) findView(R.id.activity_confirm_order_tv_couponTip));
        this.consigneeView = findView(R.id.activity_confirm_order_consignee_container);
        this.paymentText = ((TextView) findView(R.id.activity_confirm_order_payment_tv_value));
        this.deliveryText = ((TextView) findView(R.id.activity_confirm_order_delivery_tv_value));
        this.payAmountText = ((TextView) findView(R.id.activity_confirm_order_tv_payAmount));
        this.totalPriceText = ((TextView) findView(R.id.activity_confirm_order_tv_actualPayAmount));
        this.couponValueText = ((TextView) findView(R.id.activity_confirm_order_coupon_tv_value));
        this.remarkText = ((TextView) findView(R.id.activity_confirm_order_tv_remarkValue));
        this.addressButton = findView(R.id.activity_confirm_order_address_container);
        this.addressFilledView = findView(R.id.activity_confirm_order_filled_view);
        this.addressEmptyView = findView(R.id.activity_confirm_order_empty_view);
        this.couponButton = findView(R.id.activity_confirm_order_coupon_container);
        this.submitButton = findView(R.id.activity_confirm_order_btn_submit);
        this.remarkButton = findView(R.id.activity_confirm_order_btn_remark);
        this.consigneeView.setOnClickListener(this);
        this.couponButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.remarkButton.setOnClickListener(this);
        this.addressButton.setOnClickListener(this);
        findView(R.id.activity_confirm_order_payment_container).setOnClickListener(this);
        findView(R.id.activity_confirm_order_delivery_container).setOnClickListener(this);
        this.couponLayout = ((LinearLayout) findView(R.id.activity_confirm_order_coupon_layout_show));
        this.addressBar = ((RelativeLayout) findView(R.id.activity_confirm_order_address_bar));

        // The adapter starts empty. It is filled only from the pricing reply in onSuccess, not
        // from the intent items.
        this.orderAdapter = new OrderAdapter(this);
        this.productListView.setAdapter(this.orderAdapter);

        this.consigneeText = ((TextView) findView(R.id.activity_confirm_order_tv_consigneeValue));
        this.phoneText = ((TextView) findView(R.id.activity_confirm_order_tv_phoneValue));
        this.addressText = ((TextView) findView(R.id.learn_more_address_detail_tv_address_hint));

        // The screen starts with the empty-address prompt. The adressList reply in onSuccess, or
        // an address result, switches to the filled view.
        setAddressVisible(false);
        this.balanceText = ((TextView) findView(R.id.activity_confirm_order_tv_balance));
        // This checkbox is the use-balance option. Its checked state is sent as balance_check (1
        // or 0) on submit, and BalanceCheckListener reacts to changes.
        this.agreeCheckBox = ((CheckBox) findViewById(R.id.ckl_pay_blance));
        this.agreeCheckBox.setOnCheckedChangeListener(new BalanceCheckListener(this));

        this.payTotalText = ((TextView) findView(R.id.activity_confirm_order_tv_total));
        this.bottomBar = ((RelativeLayout) findView(R.id.activity_confirm_order_distribution_bottomBar));
        this.inviteCodeEdit = ((EditText) findView(R.id.activity_confirm_order_distribution_edit_value));

        findView(R.id.activity_confirm_order_address_tv_editAddress).setOnClickListener(new AddressClickListener(this));
        // The isDistribution extra shows the invite-code bar and focuses its field. Submit reads
        // the same extra again to require a valid code.
        boolean b = getIntent().getBooleanExtra("isDistribution", false);
        if (b) {
            this.bottomBar.setVisibility(View.VISIBLE);
            this.inviteCodeEdit.requestFocus();
        }
    }

    @Override
    protected void initData() {
        // The items are only logged here. Pricing starts after the address list arrives, in
        // onSuccess.
        OrderProdectModels pms = (OrderProdectModels) getIntent().getSerializableExtra("ps");
        AddressApi.getInstance().getAddressList(this);
        Logger.logError("pms" + pms);
    }

    /**
     * Single callback for the requests this screen starts, dispatched on eventId. The blocks are
     * separate ifs, each comparing against a different HttpConfig type.
     */
    @Override
    public void onSuccess(Serializable result, int eventId, boolean isSucceed, Object data) {
        if (eventId == HttpConfig.GetProPostPriceList.getType()) {
            ConformOrderModel data2 = (ConformOrderModel) result;
            if ((data2 != null) && (data2.isResult())) {
                // Adds up the delivery prices of the returned rows; for example, "5.00" and "3.5"
                // are shown as ￥8.5. A price that is not numeric throws NumberFormatException out
                // of this callback.
                Double money_sum_d = Double.valueOf(0.0D);
                for (BaseConformOrdermodel model : data2.getData()) {
                    money_sum_d = Double.valueOf(money_sum_d.doubleValue() + Double.parseDouble(model.getDeliveryPrice()));
                }
                this.deliveryPriceText.setText("￥" + money_sum_d);
                // act_pay_sum becomes the payable total shown in three places and the base value
                // in payableSum that a coupon is subtracted from.
                this.actualPaySum = Double.parseDouble(data2.getAct_pay_sum());
                this.payAmountText.setText("￥" + this.actualPaySum);

                this.payTotalText.setText("￥" + this.actualPaySum);
                this.balanceText.setText("使用余额(账户余额：" + UserPrefs.getInstance().getBalance() + ")");

                this.totalPriceText.setText("￥" + this.actualPaySum);
                this.payableSum = this.actualPaySum;

                // The rows come from the priced reply. Each row's seller_id later keys the note
                // read from the same list position on submit.
                this.orderAdapter.replaceAll(data2.getData());
                // Sizes the ListView to its rows, since it sits inside contentScrollView.
                // Scrolling to the top afterwards keeps the view at the top of the page.
                ViewUtils.setListViewHeight(this.productListView);
                scrollViewToTop(this.contentScrollView);
            } else {
                ToastUtils.show2(data2.getMsg());
            }
        }

        if (eventId == HttpConfig.adressList.getType()) {
            List<AdressModel> adressModels = (List) result;
            if (CollectionUtils.isEmpty(adressModels)) {
                setAddressVisible(false);
            } else {
                // The loop does not stop at the first default, so the last address flagged as
                // default wins. If none is flagged, the first address in the list is used.
                for (AdressModel adressModel : adressModels)
                    if (adressModel.isDefault())
                        this.addressModel = adressModel;
                if (this.addressModel == null)
                    this.addressModel = ((AdressModel) adressModels.get(0));
                // requestPostPrice sends this address with the items, so pricing starts only once
                // an address has been chosen.
                if (this.addressModel != null) {
                    setAddressVisible(true);
                    fillAddressInfo();
                    requestPostPrice();
                } else {
                    setAddressVisible(false);
                }
            }
        }

        if (eventId == HttpConfig.orderSub.getType()) {
            this.orderSubModel = ((OrderSubModel) result);
            if ((this.orderSubModel != null) && (this.orderSubModel.isResult())) {
                OrderProdectModels pms = (OrderProdectModels) getIntent().getSerializableExtra("ps");
                // Items that came from the cart are removed from it after a successful order.
                // Without an OAuth token they are removed locally by cart id; with one, they are
                // removed on the server through setDeletProduct, sending goods_id and type for
                // each item.
                if (pms.isFromCar()) {
                    if (UserPrefs.getInstance().getOauthToken() == null) {
                        List ids = new ArrayList();
                        for (OrderProdectModel orderProdectModel : pms.getData()) {
                            ids.add(String.valueOf(orderProdectModel.getShopCarId()));
                        }

                        ShopCartManager.getInstance().deleteLists(ids);
                    } else {
                        JSONArray arrays = new JSONArray();
                        for (OrderProdectModel orderProdectModel : pms.getData()) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("goods_id", orderProdectModel.getShopCarId());
                                object.put("type", orderProdectModel.getType());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            arrays.put(object);
                        }
                        ProductApi.getInstance().setDeletProduct(new DeleteCartCallback(this), arrays, UserPrefs.getInstance().getUid());
                    }

                } else if (Double.parseDouble(this.orderSubModel.getAct_pay_sum()) == 0.0D) {
                    ActivityNavigator.openPaySuccess(this, this.orderSubModel.getOrderId());
                    finish();
                } else {
                    ActivityNavigator.pay(this, this.orderSubModel.getOrderId(), this.orderSubModel.getAct_pay_sum(), this.orderSubModel.getAct_pay_sum());
                    finish();
                }
                // Every successful submission closes this screen, including the cart path, which
                // opens no further screen here.
                finish();
            } else {
                Logger.logError("payment订单确认失败" + this.orderSubModel.getOrderId());
            }
        }
        // Reply to the invite-code check. The message is always shown, and a true status marks the
        // code as valid so that submit accepts it.
        if (eventId == HttpConfig.hasDistribution.getType()) {
            DistributionModel data2 = (DistributionModel) result;
            if (data2 != null) {
                ToastUtils.show2(data2.getMsg());
                if (data2.isStatus())
                    this.distributionValid = true;
            }
        }
    }

    /**
     * Rounds to two decimals with half-up rounding (rounding mode 4). The double is converted
     * exactly, so 10.125 becomes 10.13 and 48.004 becomes 48.0.
     */
    public Double roundToTwoDecimals(Double value) {
        BigDecimal bigDecimal = new BigDecimal(value.doubleValue());
        return Double.valueOf(bigDecimal.setScale(2, 4).doubleValue());
    }

    /**
     * Routes clicks by view id. Rows that open child screens pass request codes that
     * onActivityResult handles: 100 address, 101 remark, 102 delivery, 103 payment, 104 coupon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_confirm_order_address_container:
                // With an address already chosen, the address list opens. Otherwise the edit
                // screen opens with null, to create a new address. Both return under request code
                // 100.
                if (this.addressModel != null)
                    ActivityNavigator.openAddressListForResult(this, 100);
                else
                    ActivityNavigator.openEditAddress(this, null, 100);
                break;
            case R.id.activity_confirm_order_coupon_container:
                // Splits the intent items into product and goods groups and stores each non-empty
                // group in couponBuyInfo, so the coupon screen can see what is being bought.
                try {
                    OrderProdectModels pms = (OrderProdectModels) getIntent().getSerializableExtra("ps");
                    List product = filterProductItems(pms.getData());
                    List goods = filterGoodsItems(pms.getData());
                    if (!CollectionUtils.isEmpty(product)) {
                        this.couponBuyInfo.put("product", buildGoodsJson(product));
                    }

                    if (!CollectionUtils.isEmpty(goods)) {
                        this.couponBuyInfo.put("goods", buildGoodsJson(goods));
                    }
                } catch (Exception e) {
                    e.getMessage().toString();
                }
                // The coupon screen gets the buy info twice: through its static params field and
                // as a string argument. If building failed above, it still opens with whatever
                // couponBuyInfo holds.
                AccountCouponOrderActivity.params = this.couponBuyInfo;
                ActivityNavigator.openCouponOrder(this,
                        this.couponBuyInfo + "", true, 104);
                break;
            case R.id.activity_confirm_order_payment_container:
                ActivityNavigator.openPaymentSelectForResult(this, 103);
                break;
            case R.id.activity_confirm_order_delivery_container:
                // Picking a delivery method needs an address, because the delivery result sends
                // the address's province with the price request.
                if (addressModel == null) {
                    ToastUtils
                            .show2(getResources().getString(R.string.address_is_empty));

                } else {
                    ActivityNavigator.openDeliverySelectForResult(this, 102);
                }
                break;
            case R.id.activity_confirm_order_btn_remark:
                ActivityNavigator.openRemark(this,
                        this.remarkText.getText().toString(), 101);
                break;
            case R.id.activity_confirm_order_btn_submit:
                // Checks run in order: payment method first, then address, then (in distribution
                // mode) the invite code. The first failure shows a toast and nothing is sent.
                if (this.paymentModel == null) {
                    ToastUtils.showResource(R.string.please_choose_payment_method);
                } else if (this.addressModel == null) {
                    ToastUtils.show2(getResources().getString(R.string.address_is_empty));
                } else {
                    boolean b = getIntent().getBooleanExtra("isDistribution", false);
                    if (b) {
                        // An empty code and a code not yet validated by a hasDistribution reply
                        // both stop here. A valid code is sent as user_no.
                        if (!TextUtils.isEmpty(this.inviteCodeEdit.getText().toString())) {
                            if (this.distributionValid) {
                                this.requestParams.put("user_no", this.inviteCodeEdit.getText().toString());
                            } else {
                                ToastUtils.show2("邀请码输入有误");
                                break;
                            }
                        } else {
                            ToastUtils.show2("邀请码不能为空");
                            break;
                        }
                    }
                    // Collects one note per list row as {seller_id: text}. Row i is read through
                    // getChildAt(i), so each adapter position needs a laid-out child view at the
                    // same index.
                    JSONArray messages = new JSONArray();
                    for (int i = 0; i < this.orderAdapter.getCount(); i++) {
                        JSONObject message = new JSONObject();
                        LinearLayout v2 = (LinearLayout) this.productListView.getChildAt(i);
                        EditText editText = (EditText) v2.findViewById(R.id.note);
                        try {
                            message.put(this.orderAdapter.getItem(i).getSeller_id(), editText.getText().toString());
                            messages.put(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Logger.logError(messages.toString());

                    // The address fields repeat the ones requestPostPrice sends. delivery_id is
                    // the fixed "3" used there as well, whatever deliveryModel was chosen.
                    this.requestParams.put("accept_name", this.addressModel.getConsignee());
                    this.requestParams.put("province", this.addressModel.getProvinceId());
                    this.requestParams.put("city", this.addressModel.getCityId());
                    this.requestParams.put("area", this.addressModel.getAreaId());
                    this.requestParams.put("address", this.addressModel.getStreet());
                    this.requestParams.put("mobile", this.addressModel.getMobile());
                    this.requestParams.put("telphone", "");
                    this.requestParams.put("zip", this.addressModel.getEmail());
                    this.requestParams.put("delivery_id", "3");
                    this.requestParams.put("payment", this.paymentModel.getId());
                    this.requestParams.put("message", messages.toString());
                    this.requestParams.put("taxes", "");
                    this.requestParams.put("insured", "");
                    this.requestParams.put("tax_title", "");
                    // Sends 1 when the balance option is checked and 0 otherwise, along with the
                    // user's balance as stored in UserPrefs.
                    this.requestParams.put("balance_check", this.agreeCheckBox.isChecked() ? 1 : 0);
                    this.requestParams.put("balance", UserPrefs.getInstance().getBalance());
                    if (couponModel != null) {
                        this.requestParams.put("ticket_id", couponModel.getId());
                    }
                    try {
                        OrderProdectModels pms = (OrderProdectModels) getIntent().getSerializableExtra("ps");
                        List product = filterProductItems(pms.getData());
                        List goods = filterGoodsItems(pms.getData());
                        if (!CollectionUtils.isEmpty(product)) {
                            // Submission sends buyInfo in the same shape as the pricing request,
                            // built from the same product and goods split.
                            this.productBuyInfo.put("product", buildProductJson(product));
                        }
                        if (!CollectionUtils.isEmpty(goods)) {
                            this.productBuyInfo.put("goods", buildProductJson(goods));
                        }
                        // For a group-buy item, the direct_* keys describe it, labelled as product
                        // whenever the product group is non-empty and as goods otherwise. With
                        // several such items, the last one's values remain, because each writes
                        // the same keys.
                        for (OrderProdectModel m : ((OrderProdectModels) getIntent().getSerializableExtra("ps")).getData()) {
                            if (m.getProdectModel().isRegiment()) {
                                if (!CollectionUtils.isEmpty(product)) {
                                    this.requestParams.put("direct_num", m.getCount());
                                    this.requestParams.put("direct_gid", "product_id");
                                    this.requestParams.put("direct_type", "product");
                                    this.requestParams.put("direct_active_id", m.getProdectModel().getRegiment().getId());
                                } else if (!CollectionUtils.isEmpty(goods)) {
                                    this.requestParams.put("direct_num", m.getCount());
                                    this.requestParams.put("direct_gid", "goods_id");
                                    this.requestParams.put("direct_type", "goods");
                                    this.requestParams.put("direct_active_id", m.getProdectModel().getRegiment().getId());
                                }
                                this.requestParams.put("direct_promo", "groupon");
                            }
                        }

                        this.requestParams.put("buyInfo", this.productBuyInfo);
                    } catch (Exception e) {
                        Logger.error(e.getLocalizedMessage(), e);
                    }
                    // If a coupon's value is greater than balanceValue, the user is asked first
                    // through noCouponDialog, and its confirm submits the map built above. For
                    // example, a coupon of "10" with balanceValue 0.0 shows the dialog.
                    if ((this.couponModel != null) && (this.couponModel.getValue() != null) && (this.balanceValue < Double.valueOf(this.couponModel.getValue()).doubleValue())) {
                        this.noCouponDialog.show();
                    } else {
                        // On a direct submit, the coupon value is shown and parsed into
                        // couponDeduct before the request goes out.
                        if ((this.couponModel != null) && (this.couponModel.getValue() != null)) {
                            this.couponDeductText.setText(this.couponModel.getValue());
                            this.couponDeduct = Double.parseDouble(this.couponModel.getValue());
                        }
                        OrderRequest.getInstance().submitOrder(this, this.requestParams);
                    }
                }
                break;
            // Reached through noCouponDialog, whose confirm listener is this activity. It sends
            // requestParams exactly as the submit branch left them, then closes the dialog.
            case R.id.dialog_right_btn:
                OrderRequest.getInstance().submitOrder(this, this.requestParams);
                this.noCouponDialog.dismiss();
                break;
        }
    }

    /**
     * Handles child-screen results by request code. -1 is Activity.RESULT_OK, so screens that were
     * cancelled change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A newly chosen address replaces the current one, refreshes the address text and prices
        // the order again.
        if ((requestCode == 100) && (-1 == resultCode)) {
            setAddressVisible(true);
            this.addressModel = ((AdressModel) data.getSerializableExtra("adress"));
            fillAddressInfo();
            requestPostPrice();
        }

        if ((requestCode == 103) && (-1 == resultCode)) {
            this.paymentModel = ((PayMentModel) data.getSerializableExtra("model"));
            if (this.paymentModel != null) {
                this.paymentText.setText(this.paymentModel.getName());
            }
        }

        // Builds a GET URL on the configured base, with one productId[], goodsId[] and num[]
        // triple per item, then the chosen distribution id, the province and the uid under "ud".
        if ((requestCode == 102) && (-1 == resultCode)) {
            // 查询所选配送方式的运费
            StringBuilder postBuffer = new StringBuilder(AppConfig.getInstance().getTitleText() + "?controller=block&action=order_delivery");
            this.deliveryModel = ((DeliveryModel) data.getSerializableExtra("model"));
            if (this.deliveryModel != null) {
                this.deliveryText.setText(this.deliveryModel.getName());
                OrderProdectModels pms = (OrderProdectModels) getIntent().getSerializableExtra("ps");
                int productCount = 0;
                for (OrderProdectModel item : pms.getData()) {
                    productCount += item.getCount();
                    String productId = item.getProdectModel().getProduceId();
                    String type = item.getType();
                    // goodsId is the model id when the type is null, and the product id otherwise.
                    // For example, type null, produceId "7" and id "3" give productId[]=7 and
                    // goodsId[]=3.
                    String goodsId = type == null ? item.getProdectModel().getId() : item.getProdectModel().getProduceId();

                    // Goods items send productId 0. For example, type "goods", produceId "7" and
                    // count 2 give &productId[]=0&goodsId[]=7&num[]=2.
                    if ((type != null) && (type.equals("goods"))) {
                        productId = "0";
                    }

                    postBuffer.append("&").append("productId[]=").append(productId);

                    postBuffer.append("&").append("goodsId[]=").append(goodsId);
                    postBuffer.append("&").append("num[]=").append(item.getCount());
                }

                // The old delivery price is cleared before the request, so a stale value is not
                // shown while DeliveryAsyncTask runs.
                this.deliveryPriceText.setText("");

                String uid = UserPrefs.getInstance().getUid();
                // Without an address the request is not sent, because the province comes from it.
                if (this.addressModel != null) {
                    postBuffer.append("&").append("distribution=").append(this.deliveryModel.getId());
                    postBuffer.append("&").append("province=").append(this.addressModel.getProvinceId());
                    postBuffer.append("&").append("ud=").append(uid);

                    DeliveryAsyncTask task = new DeliveryAsyncTask(this);
                    task.execute(postBuffer.toString());
                }
            }
        }

        if ((requestCode == 101) && (-1 == resultCode)) {
            String remark = data.getStringExtra("remark");
            this.remarkText.setText(remark);
        }
        // The coupon result updates the coupon text, couponDeduct and couponValue, then shows the
        // total after subtracting the coupon.
        if ((requestCode == 104) && (-1 == resultCode)) {
            this.couponModel = ((CouponsModel) data.getSerializableExtra("modle"));
            this.couponValueText.setText(this.couponModel.getValue() + "元");
            this.couponDeductText.setText(this.couponModel.getValue());
            this.couponDeduct = Double.parseDouble(this.couponModel.getValue());
            this.couponValue = this.couponModel.getValue();
            if (this.couponValue != null) {
                // For example, payableSum 58.0 and coupon "10" give 48.0. When the result is
                // negative, payableSum is set to 0. In every case both totals show subValueAmount,
                // and payTotalText adds the ￥ prefix.
                double subValueAmount = roundToTwoDecimals(Double.valueOf(this.payableSum - Double.parseDouble(this.couponValue))).doubleValue();
                if (subValueAmount < 0.0D) {
                    this.payableSum = 0.0D;
                    this.totalPriceText.setText("￥" + subValueAmount);
                }
                this.totalPriceText.setText(subValueAmount + "");
                this.payTotalText.setText("￥" + subValueAmount);
            }
        }
    }

    /**
     * Builds and sends the pricing request. Address fields are included only when an address is
     * set. The items are split by the same rules as filterProductItems and filterGoodsItems and
     * wrapped as buyInfo, together with the OAuth token and secret and delivery_id "3". The reply
     * arrives in onSuccess as GetProPostPriceList.
     */
    public void requestPostPrice() {
        HashMap param = new HashMap();
        if (this.addressModel != null) {
            param.put("accept_name", this.addressModel.getConsignee());
            param.put("province", this.addressModel.getProvinceId());
            param.put("city", this.addressModel.getCityId());
            param.put("area", this.addressModel.getAreaId());
            param.put("address", this.addressModel.getStreet());
            param.put("mobile", this.addressModel.getMobile());
        }
        List<OrderProdectModel> data = ((OrderProdectModels) getIntent().getSerializableExtra("ps")).getData();
        List product = new ArrayList();
        // An item counts as a product when its spec_array is non-blank or its type is "product".
        for (OrderProdectModel item : data) {
            if (!StringUtils.isBlank(item.getProdectModel().getSpec_array())) {
                product.add(item);
            } else if ((item.getType() != null) && (item.getType().equals("product"))) {
                product.add(item);
            }
        }
        List goods = new ArrayList();

        // An item counts as goods only when its spec_array is blank and its type is "goods" or
        // null.
        for (OrderProdectModel item : data) {
            if (item.getType() != null) {
                if ((StringUtils.isBlank(item.getProdectModel().getSpec_array())) && (item.getType().equals("goods"))) {
                    goods.add(item);
                }
            } else if (StringUtils.isBlank(item.getProdectModel().getSpec_array())) {
                goods.add(item);
            }

        }

        JSONObject buyCompleteJson = new JSONObject();
        try {
            if (!CollectionUtils.isEmpty(product)) {
                buyCompleteJson.put("product", buildProductJson(product));
            }
            if (!CollectionUtils.isEmpty(goods)) {
                buyCompleteJson.put("goods", buildProductJson(goods));
            }
            // Same group-buy handling as on submit: the last group-buy item decides the direct_*
            // values, labelled by whether the product group is non-empty.
            for (OrderProdectModel m : ((OrderProdectModels) getIntent().getSerializableExtra("ps")).getData()) {
                if (m.getProdectModel().isRegiment()) {
                    if (!CollectionUtils.isEmpty(product)) {
                        param.put("direct_num", m.getCount());
                        param.put("direct_gid", "product_id");
                        param.put("direct_type", "product");
                        param.put("direct_active_id", m.getProdectModel().getRegiment().getId());
                    } else if (!CollectionUtils.isEmpty(goods)) {
                        param.put("direct_num", m.getCount());
                        param.put("direct_gid", "goods_id");
                        param.put("direct_type", "goods");
                        param.put("direct_active_id", m.getProdectModel().getRegiment().getId());
                    }
                    param.put("direct_promo", "groupon");
                }
            }
            param.put("buyInfo", buyCompleteJson);
            param.put("oauth_token", UserPrefs.getInstance().getOauthToken());
            param.put("oauth_token_secret", UserPrefs.getInstance().getOauthTokenSecret());
            param.put("delivery_id", "3");
            OrderRequest.getInstance().loadProPostPriceList(this, param);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Selects the items treated as products: a non-blank spec_array, or the type "product". For
     * example, a blank spec with type "product" is a product, and a non-blank spec with type
     * "goods" is still a product.
     */
    public List<OrderProdectModel> filterProductItems(List<OrderProdectModel> data) {
        List product = new ArrayList();

        for (OrderProdectModel item : data) {
            if (!StringUtils.isBlank(item.getProdectModel().getSpec_array())) {
                product.add(item);
            } else if ((item.getType() != null) && (item.getType().equals("product"))) {
                product.add(item);
            }
        }
        return product;
    }

    /**
     * The counterpart of filterProductItems: an item is goods only when its spec_array is blank
     * and its type is "goods" or null. No item lands in both lists, and an item with a blank spec
     * and any other type lands in neither.
     */
    public List<OrderProdectModel> filterGoodsItems(List<OrderProdectModel> data) {
        List goods = new ArrayList();
        for (OrderProdectModel item : data) {
            if (item.getType() != null) {
                if ((StringUtils.isBlank(item.getProdectModel().getSpec_array())) && (item.getType().equals("goods"))) {

                    goods.add(item);
                }
            } else if (StringUtils.isBlank(item.getProdectModel().getSpec_array())) {
                goods.add(item);
            }
        }
        return goods;
    }
}
