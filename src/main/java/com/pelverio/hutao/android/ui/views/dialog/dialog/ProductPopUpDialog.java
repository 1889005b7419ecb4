/*
 * Runs a bottom sheet where the buyer sets a quantity and, for products with specifications, picks
 * one value per specification before buying. onCreateDialog finds the views and calls bindProduct,
 * which fills name, price, image and limit and adds SpecSelectorView rows; loadSpecPrice turns the
 * selector results into a JSON array and asks ProductApi for the matching item. In onSuccess the
 * insertShopCar flag stores that item with its price and stock, and the userInfor flag builds a
 * one-line order and opens order confirmation. currentPrice is static, so every instance shares
 * it.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.SpecSelectorView;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.BaseSpViewModel;
import com.pelverio.hutao.model.OrderProdectModel;
import com.pelverio.hutao.model.OrderProdectModels;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.RegimentModel;
import com.pelverio.hutao.model.SpProduceModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductPopUpDialog extends DialogFragment implements View.OnClickListener, DataCallback {
    /**
     * Price used for the order; set by bindProduct for group-buy products, by loadSpecPrice on the
     * single-spec path, by an item result in onSuccess and by the buy click, and read as the buy
     * gate and the order price.
     */
    static String currentPrice;
    public static String defaultText = "";
    public String customText = null;
    Handler handler = new ProductDismissHandler(this);
    Handler refreshHandler = new ProductCartHandler(this);
    Handler resultHandler = new ProductGoodsHandler(this);
    AutoDismissDialog tipDialog;
    BaseProdectModel product;
    /**
     * Stock of the selected item, parsed from its store_nums, which must be an integer string.
     */
    int storeNums;
    /**
     * Item matching the chosen specifications; null until onSuccess receives an insertShopCar
     * result.
     */
    SpProduceModels spProduce;
    TextView nameView;
    TextView priceView;
    TextView countView;
    TextView limitView;
    Button minusButton;
    Button plusButton;
    Button buyButton;
    ImageView closeButton;
    ImageView productImage;
    LinearLayout specContainer;
    /**
     * id, name and type of the first spec_array entry, read in bindProduct and added to the
     * single-spec result in loadSpecPrice; they stay null when spec_array does not parse.
     */
    String specId;
    String specName;
    String specType;
    String specText;
    String specLabel = "";
    String extraText;
    String emptyText;
    /**
     * True when spec_array holds more than one entry; it picks the selector layout, the request
     * listener and the checks made before buying.
     */
    boolean multiSpec;
    /**
     * Copy of the quantity; the count label is the source, parsed again by every increase and
     * decrease and so required to hold an integer.
     */
    int count;
    /**
     * Rebuilt at each loadSpecPrice call; on the multi-spec path it keeps only the results
     * gathered before the first selector without one.
     */
    JSONArray specJson;
    /**
     * Both come from the same context, which must be an Activity that also implements
     * RefreshCallback, or the casts throw ClassCastException.
     */
    Activity activity;
    RefreshCallback callback;
    /**
     * 0 gives the simplified-script limit labels and 1 the traditional-script ones; other values
     * leave the label text as laid out.
     */
    int language = 0;
    /**
     * Set in onSuccess when the user's distribution id is empty or 0 and the product's
     * is_distribution is 1, then passed to order confirmation.
     */
    private boolean isDistributor = false;

    /**
     * The framework recreates the sheet through this constructor; onAttach reads the product, the
     * language and hasSpec back from the arguments.
     */
    public ProductPopUpDialog() {
    }

    /**
     * Must be given a context that is both an Activity and a RefreshCallback. For a group-buy
     * product the regiment is swapped for a new RegimentModel carrying only the old one's id,
     * before the product is put in the arguments.
     */
    public ProductPopUpDialog(Context context, BaseProdectModel product, int language) {
        this.language = language;
        this.product = product;
        if (product.isRegiment()) {
            RegimentModel tempRegiment = new RegimentModel();
            tempRegiment.setId(product.getRegiment().getId());
            this.product.setId(product.getId());
            this.product.setGooodsId(product.getGooodsId());
            this.product.setGroupId(product.getGroupId());
            this.product.setRegiment(tempRegiment);
            this.product.setSeller(product.getSeller());
            this.product.setIsRegiment(true);
            this.product.setRegiment_price(product.getRegiment_price());
        }
        this.activity = (Activity) context;
        this.callback = (RefreshCallback) context;
        // The product and language go into the arguments so onAttach can restore them after a
        // re-creation; hasSpec is added later by setHasSpec.
        Bundle args = new Bundle();
        args.putSerializable("product", this.product);
        args.putInt("language", language);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // product is null only when the framework built the fragment with the no-argument
        // constructor, so only then are the fields read back from the arguments and the context
        // cast again.
        if (product == null) {
            product = (BaseProdectModel) getArguments().getSerializable("product");
            language = getArguments().getInt("language");
            hasSpec = getArguments().getBoolean("hasSpec");
            this.activity = (Activity) context;
            this.callback = (RefreshCallback) context;
        }
    }

    /**
     * Needs the arguments that the three-argument constructor sets; writing the flag there too
     * lets onAttach restore it.
     */
    public void setHasSpec(boolean hasSpec) {
        this.hasSpec = hasSpec;
        getArguments().putBoolean("hasSpec", hasSpec);
    }

    /**
     * Chooses the buy path: true runs AddToCartTask with the selector results, false fetches
     * personal info and goes on to order confirmation.
     */
    boolean hasSpec;

    /**
     * limit_max_count, when set, must parse as an integer; null or 0 means no limit. Example: with limit 3 and
     * count 3, the count stays 3 and the limit toast is shown.
     */
    public int increaseCount() {
        int maxNumber = product.getLimit_max_count() == null ? 0 : Integer.parseInt(product.getLimit_max_count());
        Logger.logError("maxNumber" + maxNumber);
        count = Integer.parseInt(countView.getText().toString());
        if (maxNumber == 0) {
            count = count + 1;
        } else {
            if (count < maxNumber) {
                count = count + 1;
            } else {
                ToastUtils.show2("超出限购数量");
            }
        }

        // The minus button is grey at a count of 1 and dark from 2 up; example: no limit and count
        // 1 gives 2 and the dark colour.
        if (count > 0 & count <= 1) {
            minusButton.setTextColor(0xffd2d2d2);
        }
        if (count >= 2) {
            minusButton.setTextColor(0xff666666);
        }
        countView.setText("" + count);
        return count;
    }

    public int decreaseCount() {
        count = Integer.parseInt(countView.getText().toString());
        // Lowers the count by one but never below 1; example: 2 gives 1 and greys the minus
        // button, while 1 stays 1.
        if (count > 1) {
            count = count - 1;
        }

        if (count > 0 & count <= 1) {
            minusButton.setTextColor(0xffd2d2d2);
        }
        if (count > 1) {
            minusButton.setTextColor(0xff666666);
        }
        countView.setText("" + count);
        return count;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Serializable t, int flag, boolean isCache, Object extra) {
        // Item result: the price label, currentPrice and storeNums all come from the selected
        // item's sell_price and store_nums.
        if (flag == HttpConfig.insertShopCar.getType()) {
            Logger.logError("result1223" + t.toString());
            spProduce = (SpProduceModels) t;
            priceView.setText("￥" + spProduce.getData().getSell_price());
            currentPrice = spProduce.getData().getSell_price();
            storeNums = Integer.parseInt(spProduce.getData().getStore_nums());
        }

        if (flag == HttpConfig.userInfor.getType()) {
            PersonalInfoModel personal = (PersonalInfoModel) t;
            if (personal == null || personal.getData() == null) {
                return;
            }
            PersonalInfoModel.DataEntity data = personal.getData();
            // Example: a distribution id of "" or "0" with is_distribution "1" sets isDistributor;
            // any other pair leaves it as it was.
            if ((TextUtils.isEmpty(data.getDistribution_id()) || data
                    .getDistribution_id().equals("0"))
                    && product.getIs_distribution().equals("1")) {
                isDistributor = true;
            }

            // No specifications: the price is regiment_price for group-buy products and sell_price
            // otherwise, a blank value counting as 0, and the produce id is the product's own id.
            if (StringUtils.isBlank(product.getSpec_array())) {
                OrderProdectModel order = new OrderProdectModel();
                order.setProdectModel(product);
               if(!product.isRegiment()){
            order.setPrice(Double.parseDouble(StringUtils.isBlank(product.getSell_price()) ? String
                    .valueOf(0) : product.getSell_price()));
        }else{
                   order.getProdectModel().setIsRegiment(true);
            order.setPrice(Double.parseDouble(StringUtils.isBlank(product
                    .getRegiment_price()) ? String.valueOf(0) : product
                    .getRegiment_price()));
        }
                product.setProduceId(product.getId());
                order.setShowSp("");
                order.setCount(Integer.parseInt(countView.getText().toString()));
                order.setType("goods");
                List<OrderProdectModel> list = new ArrayList<>();
                list.add(order);
                OrderProdectModels mOPS = new OrderProdectModels();
                mOPS.setData(list);
                mOPS.setFromCar(false);
                // Opening order confirmation is followed by finish(), which closes the host screen
                // behind it.
                ActivityNavigator.openConfirmOrder(activity, mOPS, isDistributor);
                activity.finish();
            } else {
                //商品有规格
                if (multiSpec) {
                    //多规格
                    if (spProduce == null || specJson == null) {
                        ToastUtils.show2("填写必要的规格");
                        return;
                    }
                    // The order takes its produce id from the selected item, its price from
                    // currentPrice, which must parse as a number, and shows the spec array as JSON
                    // text; unlike the no-spec path no order type is set.
                    OrderProdectModel order = new OrderProdectModel();
                    product.setProduceId(spProduce.getData().getId());
                    order.setProdectModel(product);
                    order.setPrice(Double.parseDouble(currentPrice));
                    order.setShowSp(specJson.toString());
                    order.setCount(Integer.parseInt(countView.getText().toString()));
                    List<OrderProdectModel> list = new ArrayList<>();
                    list.add(order);
                    OrderProdectModels mOPS = new OrderProdectModels();
                    mOPS.setData(list);
                    mOPS.setFromCar(false);
                    ActivityNavigator.openConfirmOrder(activity, mOPS, isDistributor);
                    activity.finish();

                } else {
                    // Only specJson is checked on this path, and the produce id is still read from
                    // spProduce.
                    if (specJson == null) {
                        ToastUtils.show2("填写必要的规格");
                        return;
                    }
                    //单规格
                    OrderProdectModel order = new OrderProdectModel();
                    product.setProduceId(spProduce.getData().getId());
                    order.setProdectModel(product);
                    order.setPrice(Double.parseDouble(currentPrice));
                    order.setShowSp(specJson.toString());
                    int txt = Integer.parseInt(countView.getText().toString());
                    order.setCount(txt);
                    Logger.logError("cpunt" + txt);
                    List<OrderProdectModel> list = new ArrayList<>();
                    list.add(order);
                    OrderProdectModels mOPS = new OrderProdectModels();
                    mOPS.setData(list);
                    mOPS.setFromCar(false);
                    ActivityNavigator.openConfirmOrder(activity, mOPS, isDistributor);
                    activity.finish();

                }
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
    }

    final void loadSpecPrice() {
        // Multi-spec: each selector's result is appended in child order, and the method returns
        // without a request at the first selector that has none, so the lookup runs only once all
        // are chosen; ProductDataListener takes the reply.
        if (multiSpec) {
            specJson = new JSONArray();
            for (int k = 0; k < specContainer.getChildCount(); k++) {
                SpecSelectorView selectorView = (SpecSelectorView) specContainer.getChildAt(k);
                if (selectorView.getResult() == null) {
                    return;
                }
                specJson.put(selectorView.getResult());
            }
            ProductApi.getInstance().setSpecifyProduce(new ProductDataListener(this), product.getId(), specJson.toString());
        } else {
            specJson = new JSONArray();
            JSONObject jon = new JSONObject();
            // Single-spec: the loop keeps the last selector's result, bindProduct adds exactly one
            // selector for this path, and an empty container leaves the starting blank object.
            for (int i = 0; i < specContainer.getChildCount(); i++) {
                SpecSelectorView selectorView = (SpecSelectorView) specContainer.getChildAt(i);
                if (selectorView.getResult() == null) {
                    return;
                }
                jon = selectorView.getResult();
            }
            //填齐了规格 ----
            try {
                // Example: a result object with one key ends as a one-entry array whose object has
                // that key plus id, name and type.
                jon.put("id", specId);
                jon.put("name", specName);
                jon.put("type", specType);
                specJson.put(jon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ProductApi.getInstance().setSpecifyProduce(new
                    ProductDataCallback(this), product.getId(), specJson.toString());
            // The price is set from the product right after the request, not from its reply, using
            // regiment_price for group-buy products.
            if (product.isRegiment()) {
                priceView.setText("￥" + product.getRegiment_price());
                currentPrice = product.getRegiment_price();
            } else {
                priceView.setText("￥" + product.getSell_price());
                currentPrice = product.getSell_price();
            }
        }
    }

    protected void bindProduct() {
        // A null limit leaves the label as laid out; a positive limit is shown, for example "5"
        // appended to the limit text, and 0 or less shows the no-limit text.
        if (product.getLimit_max_count() != null) {
            int maxNumber = Integer.parseInt(product.getLimit_max_count());
            if (maxNumber > 0) {
                limitView.setVisibility(View.VISIBLE);
                if (language == 0) {
                    limitView.setText("限购数量" + product.getLimit_max_count());
                } else if (language == 1) {
                    limitView.setText("限購數量" + product.getLimit_max_count());
                }
            } else {
                limitView.setVisibility(View.VISIBLE);
                if (language == 0) {
                    limitView.setText("无限购数量");
                } else if (language == 1) {
                    limitView.setText("無限購數量");
                }
            }
        }
        // Only the group-buy branch sets currentPrice; otherwise the static field keeps whatever
        // value it last held.
        if (product.isRegiment()) {
            currentPrice = product.getRegiment_price();
            product.setIsRegiment(true);
            priceView.setText("￥" + product.getRegiment_price());
        } else {
            priceView.setText("￥" + product.getSell_price());
        }
        Glide.with(activity).load(AppConfig.getInstance().getBaseUrl() + product.getImg()).centerCrop().into(productImage);
        nameView.setText(product.getName());
        String specs = product.getSpec_array();
        List<BaseSpViewModel> specif = this.product.getSpecifications();
        // spec_array must be a JSON array; a blank value throws JSONException, which is printed,
        // and leaves specId, specName and specType null.
        try {
            JSONArray array1 = new JSONArray(specs.toString());
            JSONObject object2 = (JSONObject) array1.get(0);
            specId = object2.getString("id");
            specName = object2.getString("name");
            specType = object2.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // store_nums must parse as an integer. Without specifications, a stock of 0 leaves the buy
        // button transparent and without a click listener, and any stock above 0 turns it red and
        // clickable; spec products also get the transparent colour and no listener in this method.
        if (Integer.parseInt(product.getStore_nums()) == 0 && (specs.equals(""))) {
            buyButton.setBackgroundColor(getResources().getColor(R.color.lucency));
        } else if (Integer.parseInt(product.getStore_nums()) > 0 && (specs.equals(""))) {
            buyButton.setBackgroundColor(getResources().getColor(R.color.normal_red));
            buyButton.setOnClickListener(this);
        } else {
            try {
                JSONArray array1 = new JSONArray(specs);
                if (array1.length() > 1) {//多规格
                    multiSpec = true;
                    buyButton.setBackgroundColor(getResources().getColor(R.color.lucency));
                    // One selector per non-blank entry, each given that entry as JSON text;
                    // loadSpecPrice then sends nothing until every selector has a result.
                    if (!StringUtils.isBlank(specs)) {
                        //add selector
                        for (int i = 0; i < array1.length(); i++) {
                            String contents = array1.get(i).toString();
                            if (StringUtils.isBlank(contents)) {
                                continue;
                            }
                            SpecSelectorView selectorView = new SpecSelectorView(activity);
                            selectorView.setResult(contents);
                            selectorView.setOnItemClick(new ProductPopUpClickListener(this));
                            specContainer.addView(selectorView);
                        }
                        loadSpecPrice();
                    }
                } else {
                    //单规格
                    multiSpec = false;
                    buyButton.setBackgroundColor(getResources().getColor(R.color.lucency));
                    // One selector fed from getSpecifications rather than the JSON entry;
                    // loadSpecPrice then runs the single-spec path.
                    SpecSelectorView selectorView = new SpecSelectorView(activity);
                    selectorView.setOnnDemoResult(specif);
                    selectorView.setOnItemClick(new ProductPopUpClickListener(this));
                    specContainer.addView(selectorView);
                    loadSpecPrice();
                }
            } catch (Exception e) {
                // Any parse or view error stops the work and is logged, which can leave only some
                // selectors in the container.
                Logger.error(e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_popup_size:
                dismiss();
                break;
            case R.id.iv_popup_plus:
                increaseCount();
                break;

            case R.id.iv_popup_minus:
                decreaseCount();
                break;
            // Spec products need currentPrice, the chosen SKU (spProduce, loaded before the button
            // gets its listener) and a result from every selector. A blank currentPrice ends the click without any message.
            case R.id.btn_popup_buy:
                // With hasSpec set but a blank spec_array, the product's own id and sell_price are
                // used and the task gets an empty string.
                if (hasSpec) {
                    if (StringUtils.isBlank(this.product.getSpec_array())) {
                        product.setProduceId(product.getId());
                        currentPrice = product.getSell_price();
                        AddToCartTask task = new AddToCartTask(this);
                        task.execute("");
                        return;
                    }

                    // The multi-spec path needs both a price and an item; the single-spec path
                    // checks only the price.
                    if (multiSpec) {
                        if (currentPrice == null || spProduce == null) {
                            ToastUtils.show2("填写必要的规格");
                            return;
                        }
                        product.setProduceId(spProduce.getData().getId());
                    } else {
                        if (currentPrice == null) {
                            ToastUtils.show2("填写必要的规格");
                            return;
                        }
                        product.setProduceId(spProduce.getData().getId());
                    }
                    JSONArray specsarray = new JSONArray();
                    for (int i = 0; i < specContainer.getChildCount(); i++) {
                        SpecSelectorView selectorView = (SpecSelectorView) specContainer.getChildAt(i);
                        if (selectorView.getResult() == null) {
                            ToastUtils.show2("填写必要的规格");
                            return;
                        }
                        specsarray.put(selectorView.getResult());
                    }
                    if (StringUtils.isBlank(currentPrice)) {
                        return;
                    }
                    AddToCartTask task = new AddToCartTask(this);
                    task.execute(specsarray.toString());
                } else {
                    // The reply arrives in onSuccess with the userInfor flag, which builds the
                    // order and opens confirmation.
                    UserApi.getInstance().getPersonalInfo(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.PushOtherDialogTheme);
        View contentView = View.inflate(getActivity(), R.layout.activity_product_popup_layout, null);
        dialog.setContentView(contentView);
        Logger.logError(">>>dialog on create run");
        // Views are found on the dialog after setContentView; the buy button is not given a
        // listener here, and bindProduct sets one for stocked products without specifications.
        limitView = (TextView) dialog.findViewById(R.id.tv_popup_limit);
        specContainer = (LinearLayout) dialog.findViewById(R.id.ll_popup_good_spec_cantainer);
        minusButton = (Button) dialog.findViewById(R.id.iv_popup_minus);
        plusButton = (Button) dialog.findViewById(R.id.iv_popup_plus);
        countView = (TextView) dialog.findViewById(R.id.tv_popup_count);
        buyButton = (Button) dialog.findViewById(R.id.btn_popup_buy);
        nameView = (TextView) dialog.findViewById(R.id.tv_popup_name);
        priceView = (TextView) dialog.findViewById(R.id.tv_popup_price);
        closeButton = (ImageView) dialog.findViewById(R.id.iv_popup_size);
        productImage = (ImageView) dialog.findViewById(R.id.iv_acitvity_product_popup_image);
        closeButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        bindProduct();
        // Running increase then decrease once settles the count and the minus button colour;
        // example: a label of 1 with no limit goes 1, 2, 1 and ends grey, and a limit equal to the
        // count also shows the limit toast.
        increaseCount();
        decreaseCount();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
