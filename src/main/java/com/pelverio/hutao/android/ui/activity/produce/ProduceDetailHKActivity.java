/*
 * Shows one product's detail page: it takes a product passed in the intent (extra "m") or an "id"
 * extra, asks ProductApi for the full detail, and fills prices, photos, specs, comments and
 * favorite state in onSuccess, which branches on the request type. initView builds the views, the
 * three parallel tab arrays and the adapters, then starts the detail request; initData then opens
 * the first tab, so initView must run first. The product field, favoriteId and favorited are
 * shared by the response handler and the click handler, so a click works on whatever the last
 * response stored. The cart badge is refreshed from local cart data or from a stored preference,
 * depending on whether an OAuth token is present.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.util.JsonFields;
import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.StringUtils;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CommentAdapter;
import com.pelverio.hutao.android.ui.views.adapter.JsonPairAdapter;
import com.pelverio.hutao.android.ui.views.dialog.dialog.ImagePreviewDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.ProductPopUpDialog;
import com.pelverio.hutao.android.ui.views.dialog.dialog.RefreshCallback;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerView;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CommonProduceModel;
import com.pelverio.hutao.model.ImageModel;
import com.pelverio.hutao.model.ProduceCommentModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProduceDetailHKActivity extends BaseHutaoActivity implements OnClickListener, RefreshCallback {

    /**
     * Tab header views; clicking one calls selectTab with its fixed index.
     */
    View detailTab;
    View commentTab;
    View specTab;
    View pointsLayout;
    /**
     * tabContents, tabLayouts and tabTitles are parallel arrays built in initView: index 0 is
     * detail, 1 is spec and 2 is comments. selectTab assumes each array holds exactly three
     * entries.
     */
    View[] tabContents;
    View[] tabLayouts;
    TextView[] tabTitles;

    WebView descriptionWebView;
    private WebViewClient webViewClient = new HKDetailWebViewClient(this);
    TextView sellPriceText;
    TextView regimentPriceText;
    TextView saveText;
    TextView discountText;
    TextView nameText;
    TextView cartBadge;
    TextView pointsText;
    TextView promotionText;
    TextView sellerNameText;
    TextView commentCountText;
    TextView ordinalPriceText;
    TextView sellerLabel;
    ListView specListView;
    ListView commentListView;
    ScrollView scrollView;
    ImageView backIcon;
    ImageView sellerBadge;
    ImageView favoriteIcon;
    ImageView shareIcon;
    ImageView soldOutIcon;
    ImagePreviewDialog shareNoticeDialog;
    ImagePagerView imagePager;
    CommentAdapter commentAdapter;
    JsonPairAdapter specAdapter;

    /**
     * Starts as the optional "m" intent extra, so it can be null, and is replaced by each detail
     * response. The share and favorite clicks check it for null.
     */
    BaseProdectModel product;
    /**
     * Favorite record id that a removal request needs. It is filled from the detail response or
     * from a successful favorite response; while it is blank, a removal click sends nothing.
     */
    String favoriteId = "";

    /**
     * Mirrors the heart icon and decides whether a click on it adds or removes the favorite.
     */
    boolean favorited = false;

    /**
     * Hides every tab and greys its title, then shows only the chosen one with a red title. pos
     * must be 0–2, or the array access throws.
     */
    private void selectTab(int pos) {
        for (int i = 0; i < 3; i++) {
            tabLayouts[i].setVisibility(View.GONE);
            tabContents[i].setVisibility(View.GONE);
            tabTitles[i].setTextColor(Color.parseColor("#ccc2c9"));
        }
        tabLayouts[pos].setVisibility(View.VISIBLE);
        tabContents[pos].setVisibility(View.VISIBLE);
        tabTitles[pos].setTextColor(Color.parseColor("#e71f1e"));
    }

    /**
     * 设置空页面
     *
     * @param message
     * @param listView
     */
    private void setEmptyMessage(String message, ListView listView) {
        // The empty view is added to the list's parent because ListView.setEmptyView only switches
        // the visibility of a view that is already attached. The list's parent must be a
        // ViewGroup.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        emptyView.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView emptyImage = findView(emptyView, R.id.empty_image);
        TextView emptyText = findView(emptyView, R.id.empty_text);
        emptyImage.setImageResource(R.drawable.user_loading_lose);
        emptyText.setText(message);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    /**
     * A non-empty "active_id" extra selects the promotion request, which also sends the "promo"
     * and "active_id" extras; otherwise the plain detail request is used. The product id comes
     * from the passed product if there is one, else from the "id" extra.
     */
    private void loadProduct() {
        if (getIntent().getStringExtra("active_id") != null && getIntent().getStringExtra("active_id").length() > 0) {
            if (product != null) {
                ProductApi.getInstance().setProductDetail(this, product.getId(), getIntent().getStringExtra("promo"),
                        getIntent().getStringExtra("active_id"),1);
            } else {
                String id = getIntent().getStringExtra("id");
                ProductApi.getInstance().setProductDetail(this, id, getIntent().getStringExtra("promo"),
                        getIntent().getStringExtra("active_id"),1);
            }
        } else {
            if (product != null) {
                ProductApi.getInstance().setProductDetailNoHead(this, product.getId(),1);
            } else {
                String id = getIntent().getStringExtra("id");
                ProductApi.getInstance().setProductDetailNoHead(this, id,1);
            }
        }
    }

    /**
     * Each photo path is prefixed with the configured base URL; for example "/upload/a.jpg"
     * becomes base URL + "/upload/a.jpg". With no product or no photo list, the pager is left
     * unchanged.
     */
    private void loadPhotos() {
        if (product == null || product.getPhoto() == null) {
            return;
        }
        List<String> imgs = new ArrayList<String>();
        for (ImageModel image : product.getPhoto()) {
            imgs.add(AppConfig.getInstance().getBaseUrl() + image.getImg());
        }
        imagePager.setImageList(imgs);
    }

    /**
     * Fills the header and price area from the current product, loads the description HTML, and
     * then starts the comment request, so comments are only fetched after a detail has been bound.
     */
    private void bindProduct() {
        if (product == null) {
            return;
        }
        // The group price is copied up first so that the getRegiment_price check below picks the
        // group-buy branch.
        if (product.getRegiment() != null) {
            product.setRegiment_price(product.getRegiment().getRegiment_price());
        }
        loadPhotos();
        // A null stock count hides the sold-out icon. A non-numeric value makes parseInt throw.
        if (product.getStore_nums() != null && Integer.parseInt(product.getStore_nums()) == 0) {
            soldOutIcon.setVisibility(View.VISIBLE);
        } else {
            soldOutIcon.setVisibility(View.GONE);
        }

        if (product.isFavorite()) {
            favoriteIcon.setImageResource(R.drawable.favorite_heart_2);
            favorited = true;
        } else {
            favoriteIcon.setImageResource(R.drawable.favorite_heart);
            favorited = false;
        }
        refreshCartCount();
        nameText.setText(product.getName());
        // The group-buy branch works out savings and discount itself. With sell 100 and group 80:
        // save = 20 → "20.00", discount = 80 / 100 × 10 = 8 → "8.0". Under "#.00", a saving below
        // 1 prints with no leading zero, e.g. ".50".
        if (product.getRegiment_price() != null) {
            product.setIsRegiment(true);
            regimentPriceText.setText("￥"
                    + StringUtils.trimOrEmpty(product.getRegiment_price()));
            sellPriceText.setText("￥"
                    + StringUtils.trimOrEmpty(product.getSell_price()));
            double save = Double.valueOf(product.getSell_price())
                    - Double.valueOf(product.getRegiment_price());
            DecimalFormat savePrice = new DecimalFormat("#.00");
            saveText.setText(savePrice.format(save));
            double discount = Double.valueOf(product.getRegiment_price())
                    / Double.valueOf(product.getSell_price()) * 10;
            DecimalFormat cutoff = new DecimalFormat("#.0");
            discountText.setText(cutoff.format(discount));
            ordinalPriceText.setText(StringUtils.trimOrEmpty(product
                    .getSell_price()));
            if (product.getPromotionName()!=null){
                promotionText.setVisibility(View.VISIBLE);
                promotionText.setText(product.getPromotionName());
            }else{
                promotionText.setVisibility(View.GONE);
            }
            // Points must be a numeric string. A positive value shows the reward line; otherwise
            // the whole row is hidden.
            if (Integer.parseInt(product.getPoint()) > 0) {
                pointsLayout.setVisibility(View.VISIBLE);
                pointsText.setText("購買商品可獲得" + product.getPoint() + "好物籽");
            } else {
                pointsLayout.setVisibility(View.GONE);
            }
        } else {
            regimentPriceText.setText("￥"
                    + StringUtils.trimOrEmpty(product.getCurrentPrice()));
            sellPriceText.setText("￥"
                    + StringUtils.trimOrEmpty(product.getOrdinalPrice()));
            discountText.setText(product.getDiscount());
            saveText.setText(StringUtils.trimOrEmpty(product.getSavePrice()));
            ordinalPriceText.setText(StringUtils.trimOrEmpty(product.getOrdinalPrice()));
            if (product.getPromotionName()!=null){
                promotionText.setVisibility(View.VISIBLE);
                promotionText.setText(product.getPromotionName());
            }
            if (Integer.parseInt(product.getPoint()) > 0) {
                pointsLayout.setVisibility(View.VISIBLE);
                pointsText.setText("購買商品可獲得" + product.getPoint() + "好物籽");
            }
        }

        // The title becomes "評價(n)" only when the count is not "0"; otherwise the title keeps its
        // layout text.
        if (product.getComments() != null) {
            Logger.logError("comment" + product.getComments());
            if (!product.getComments().equals("0")) {
                commentCountText.setText("評價(" + product.getComments() + ")");
            }
        }
        // Relative "/upload" paths in the HTML are rewritten to absolute ones, because the base
        // URL passed is null and relative images would not resolve. getContent must not be null.
        descriptionWebView.loadDataWithBaseURL(null,
                product.getContent().replace("/upload", AppConfig.getInstance().getBaseUrl() + "/upload"), "text/html",
                "UTF-8", null);

        ProductApi.getInstance().setProduceComment(this, product.getId());
    }

    /**
     * Builds a share with the product name, image and the formatted favorite-product URL, which is
     * filled with the product id and the user id and used as the title, link and site URL. Silent
     * mode and the custom callback are set before show.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(product.getName());
        oks.setTitleUrl(String.format(getResources().getString(R.string.api_favorite_product),
                product.getId(), UserPrefs.getInstance().getUid()));
        oks.setText(product.getName());
        oks.setImageUrl(AppConfig.getInstance().getBaseUrl() + product.getImg());
        oks.setUrl(String.format(getResources().getString(R.string.api_favorite_product),
                product.getId(), UserPrefs.getInstance().getUid()));
        oks.setComment(getString(R.string.app_name));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(String.format(getResources().getString(R.string.api_favorite_product),
                product.getId(), UserPrefs.getInstance().getUid()));
        oks.setSilent(true);
        oks.setShareContentCustomizeCallback(new HKDetailShareCallback(this));
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }


    /**
     * Each known request type is checked with its own if statement, so the handlers do not affect
     * one another. Types that match none of them are ignored.
     */
    @Override
    public void onSuccess(Serializable result, int type, boolean status, Object caseObj) {
        // The heart only resets when the server reports success. favoriteId keeps its old value.
        if (type == HttpConfig.deleteSavedProduct.getType()) {
            BaseModel model = (BaseModel) result;
            if (model.isResult()) {
                favoriteIcon.setImageResource(R.drawable.favorite_heart);
                favorited = false;
            }
        }
        // Success and the new favorite_id are read from the raw JSON in caseObj, not from result.
        // The stored id is what a later removal sends.
        if (type == HttpConfig.favoriteProduce.getType()) {
            if (JsonFields.getBoolean2(caseObj.toString(), "result")) {
                favoriteId = JsonFields.getString2(caseObj.toString(), "favorite_id");
                favoriteIcon.setImageResource(R.drawable.favorite_heart_2);
                favorited = true;
            }
        }

        // Replaces the product and favoriteId, binds the views, and then shows the seller badge
        // only when the seller id is "0".
        if (type == HttpConfig.produceDetail.getType()) {
            CommonProduceModel commonProduceModel = (CommonProduceModel) result;
            product = commonProduceModel.getData();
            favoriteId = commonProduceModel.getData().getFavorite_id();
            bindProduct();
            // the seller label stays hidden for every seller
            sellerLabel.setVisibility(product.getSeller_id().equals(String.valueOf(0)) ? View.GONE : View.GONE);
            sellerBadge.setVisibility(product.getSeller_id().equals(String.valueOf(0)) ? View.VISIBLE : View.GONE);

            // spec_array is parsed as a JSON array of objects for the spec list. Any parse failure
            // is logged and leaves the previous rows in place.
            try {
                if (!StringUtils.isBlank(product.getSpec_array())) {
                    List<JSONObject> specs = new ArrayList<JSONObject>();
                    JSONArray jsonArray = new JSONArray(product.getSpec_array());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        specs.add(jsonArray.getJSONObject(i));
                    }
                    specAdapter.replaceAll(specs);
                    // The height is recalculated so that a list nested in the ScrollView shows all
                    // its rows.
                    ViewUtils.setListViewHeight(specListView);
                }
            } catch (Exception e) {
                Logger.error(e.getLocalizedMessage(), e);
            }
            // Falls back to "好物" when the product has no seller object.
            sellerNameText.setText(product.getSeller() == null ? "好物" : product.getSeller().getTrue_name());
            scrollViewToTop(scrollView);
        }

        // Rows are replaced only when the comment list is non-empty, so an empty reply keeps the
        // old rows. The height is recalculated either way.
        if (type == HttpConfig.produceComment.getType()) {
            ProduceCommentModels commentModels = (ProduceCommentModels) result;
            if (!CollectionUtils.isEmpty(commentModels.getData())) {
                commentAdapter.replaceAll(commentModels.getData());
            }
            ViewUtils.setListViewHeight(commentListView);
        }
    }

    /**
     * Opens the purchase dialog for the current product. selectCloth goes to setHasSpec:
     * add-to-cart passes true and buy-now passes false.
     */
    public void showProductPopUp(boolean selectCloth) {
        ProductPopUpDialog productPopUpDialog = new ProductPopUpDialog(this,
                product, 1);
        productPopUpDialog.setHasSpec(selectCloth);
        productPopUpDialog.show(getSupportFragmentManager().beginTransaction(), "productPopUpDialog");
    }

    /**
     * Order matters here: the product extra is read before loadProduct picks its id, and the
     * adapters are attached before any response can call replaceAll on them.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_detail_hk);
        shareNoticeDialog = new ImagePreviewDialog(this, "還可以微信加入haowushop公共賬號哦", R.drawable.huitao_public_account);

        detailTab = findView(R.id.detailTab);
        soldOutIcon = findView(R.id.soldoutIcon);
        specTab = findView(R.id.specTab);
        pointsText = findView(R.id.pointsText);
        commentTab = findView(R.id.commentTab);
        sellerLabel = findView(R.id.sellerLabel);
        sellerBadge = findView(R.id.sellerBadge);
        imagePager = findView(R.id.imagePager);
        pointsLayout = findView(R.id.pointsLayout);
        promotionText = (TextView) findView(R.id.promotionText);
        sellerNameText = findView(R.id.sellerNameText);
        favoriteIcon = findView(R.id.favoriteIcon);
        shareIcon = findView(R.id.shareIcon);
        backIcon = findView(R.id.backIcon);
        cartBadge = findView(R.id.cart_badge);
        nameText = findView(R.id.production_name);
        discountText = findView(R.id.discountText);
        regimentPriceText = findView(R.id.groupBuyingPrice);
        sellPriceText = findView(R.id.sellingPrice);
        ordinalPriceText = findView(R.id.ordinalPriceText);
        saveText = findView(R.id.saveMoneyText);
        findView(R.id.tuijian).setOnClickListener(this);
        findView(R.id.addCart).setOnClickListener(this);
        findView(R.id.buyNow).setOnClickListener(this);
        findView(R.id.cart_layout).setOnClickListener(this);
        descriptionWebView = findView(R.id.descriptionWebView);
        specListView = findView(R.id.specListView);
        commentListView = findView(R.id.commentListView);
        scrollView = findView(R.id.scrollView);
        RelativeLayout productLayout = findView(R.id.productLayout);
        commentCountText = findView(R.id.commentCountText);

        tabLayouts = new View[]{findView(R.id.detailLayout), findView(R.id.specLayout), findView(R.id.commentLayout)};
        // The comment tab's title is the comment-count text, so selectTab recolours the count
        // label as well.
        tabTitles = new TextView[]{findView(R.id.detailText), findView(R.id.specText), findView(R.id.commentCountText)};

        favoriteIcon.setOnClickListener(this);
        // Wide viewport plus overview mode fit the page width to the screen, and SINGLE_COLUMN
        // lays the text out in one column.
        descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        descriptionWebView.setWebViewClient(webViewClient);
        descriptionWebView.getSettings().setSupportZoom(true);
        descriptionWebView.getSettings().setUseWideViewPort(true);
        descriptionWebView.getSettings().setLoadWithOverviewMode(true);
        descriptionWebView.getSettings().setBuiltInZoomControls(true);
        descriptionWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        detailTab.setOnClickListener(this);
        specTab.setOnClickListener(this);
        commentTab.setOnClickListener(this);
        productLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        tabContents = new View[]{descriptionWebView, findView(R.id.specListLayout), findView(R.id.commentListLayout)};
        specAdapter = new JsonPairAdapter(this);
        commentAdapter = new CommentAdapter(this);
        commentListView.setAdapter(commentAdapter);
        specListView.setAdapter(specAdapter);
        product = (BaseProdectModel) getIntent().getSerializableExtra("m");
        loadProduct();
        // Runs after the adapters are set, so each list shows its message while it has no rows.
        setEmptyMessage("暫時沒有規格哦！", specListView);
        setEmptyMessage("暫時沒有評論哦！", commentListView);
    }

    @Override
    protected void initData() {
        // Opens the detail tab; this needs the arrays that initView built.
        selectTab(0);
    }

    /**
     * A token that is null or at most one character long counts as logged out. The count then
     * comes from the local cart and is stored in "unReadShoppingCar" only when positive. When
     * logged in, the stored value is parsed instead, which throws if it is missing or not numeric.
     * A count of 0 hides the badge and sets empty text.
     */
    public void refreshCartCount() {
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            int size = ShopCartManager.getInstance().getCartCount();
            if (cartBadge != null) {
                cartBadge.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                cartBadge.setText("" + (size == 0 ? "" : size));
            }
            if (size > 0) {
                PreferenceStore.getInstance().putString("unReadShoppingCar", String.valueOf(size));
            }
        } else {
            int shoppingCarNum = Integer.parseInt(PreferenceStore.getInstance().getString("unReadShoppingCar"));
            if (cartBadge != null) {
                cartBadge.setText((shoppingCarNum == 0 ? "" : shoppingCarNum) + "");
                cartBadge.setVisibility(shoppingCarNum == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * RefreshCallback hook, which only re-reads the cart count.
     */
    @Override
    public void refresh() {
        refreshCartCount();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tuijian:
                // The check keeps the notice dialog from being shown again while it is already
                // open.
                if (!shareNoticeDialog.isShowing()){
                shareNoticeDialog.show();}
                break;
            case R.id.addCart:
                // Products opened with an "active_id" cannot go to the cart; a toast is shown
                // instead of the popup.
                if (getIntent().getStringExtra("active_id") != null && getIntent().getStringExtra("active_id").length() > 0) {
                    ToastUtils.show2("该商品不能添加到购物车");
                    break;
                }
                showProductPopUp(true);
                break;
            case R.id.buyNow:
                // Buy-now applies the same token test as refreshCartCount and opens login when it
                // fails.
                if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
                    ActivityNavigator.openLogin((Context) this);
                    break;
                }else {
                    showProductPopUp(false);
                }
                break;
            case R.id.cart_layout:
                ActivityNavigator.openShopCart(ProduceDetailHKActivity.this);
                break;
            case R.id.detailTab:
                selectTab(0);
                break;
            case R.id.specTab:
                selectTab(1);
                break;
            case R.id.commentTab:
                selectTab(2);
                break;
            case R.id.backIcon:
                finish();
                break;
            case R.id.shareIcon:
                if (product != null) {
                    share();
                }
                break;
            case R.id.favoriteIcon:
                // Favoriting checks the token secret, not the token, and opens login when it is
                // blank.
                if (StringUtils.isBlank(UserPrefs.getInstance().getOauthTokenSecret())) {
                    ActivityNavigator.openLogin((Context) this);
                    break;
                }
                // The favorited flag picks removal, which needs a favoriteId, or adding, which
                // needs a product; otherwise the click sends nothing.
                if (favorited) {
                    if (!StringUtils.isBlank(favoriteId)) {
                        ProductApi.getInstance().removeComm(this, favoriteId);
                    }
                } else {
                    if (product != null) {
                        ProductApi.getInstance().getProduceFavorite(this, product.getId());
                    }
                }
                break;
            case R.id.productLayout:
                scrollViewToTop(scrollView);
                break;
        }
    }

    /**
     * Refreshes the badge on every resume so it shows cart changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCartCount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The notice dialog is dismissed when the activity stops, so it does not stay attached to
        // it.
        if (shareNoticeDialog != null && shareNoticeDialog.isShowing()) {
            shareNoticeDialog.dismiss();
        }
    }
}
