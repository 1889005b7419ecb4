/*
 * Shows one product's detail screen, with an image pager, prices, a favorite toggle, a cart badge,
 * sharing and three tabs for the HTML description, specs and comments. initView finds the views
 * and builds the tab arrays. It takes an optional serialized product from the "m" extra and calls
 * loadProduct, which asks ProductApi for fresh data. onSuccess routes each response by its
 * HttpConfig type: detail data is stored in product and drawn by bindProduct, which then requests
 * the comments, while favorite responses update favorited and favoriteId. onClick reads that
 * shared state to choose between adding and removing a favorite.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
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

/**
 * 商品详情页面
 */
public class ProduceDetailActivity extends BaseHutaoActivity implements
		View.OnClickListener, RefreshCallback {

	/**
	 * 页面滑动
	 */
	ScrollView mainScroll;

	/**
	 * 终端购买二维码
	 */
	ImagePreviewDialog wechatDialog;

	// Header
	ImagePagerView imagePager;
	ImageView soldOutBadge;
	TextView nameText;
	TextView discountText;
	TextView currentPriceText;
	TextView strikePriceText;
	ImageView selfSupportBadge;
	TextView pointsText;
	TextView deliveryText;
	TextView promotionText;
	TextView sellerNameText;
	ImageView shareButton;
	ImageView favoriteButton;
	ImageView backButton;
	TextView cartBadge;
	View tabDetailButton;
	View tabSpecButton;
	View tabCommentButton;
	View pointsLayout;
	TextView commentCountText;
	TextView totalPriceText;
	TextView savePriceText;

	// Tab Content
	View[] tabContents;
	/**
	 * Index 0 is the detail WebView, 1 the spec panel and 2 the comment panel. showTab toggles
	 * these alongside tabContents and tabTitles at the same index.
	 */
	View[] tabPanels;
	TextView[] tabTitles;

	// detail
	WebView detailWebView;
	/**
	 * Created at field initialisation with this activity passed in, and attached to detailWebView
	 * in initView.
	 */
	private WebViewClient webViewClient = new DetailWebViewClient(this);

	// spec
	ListView specList;

	// comment
	ListView commentList;

	// data
	BaseProdectModel product;
	JsonPairAdapter specAdapter;
	CommentAdapter commentAdapter;
	/**
	 * Mirrors the icon state of favoriteButton. onClick reads it to decide whether a tap removes
	 * the favorite or adds one.
	 */
	boolean favorited = false;

	/**
	 * Server id of the favorite record. removeComm needs it, so it is refreshed from both the
	 * detail response and the add-favorite response.
	 */
	String favoriteId = "";

	/**
	 * Hides all three tabs and greys their titles, then shows and reddens only the chosen one.
	 * index must be 0, 1 or 2, and the arrays must already be filled by initView.
	 */
	private void showTab(int index) {
		for (int i = 0; i < 3; i++) {
			tabContents[i].setVisibility(View.GONE);
			tabPanels[i].setVisibility(View.GONE);
			tabTitles[i].setTextColor(Color.parseColor("#ccc2c9"));
		}
		tabContents[index].setVisibility(View.VISIBLE);
		tabPanels[index].setVisibility(View.VISIBLE);
		tabTitles[index].setTextColor(Color.parseColor("#e71f1e"));
	}

	/**
	 * Inflates a placeholder, adds it to the list's parent and registers it as the list's empty
	 * view, so Android shows it while the adapter has no rows. Each call adds one more view to the
	 * parent.
	 */
	private void showEmptyList(String hint, ListView list) {
		View emptyView = getLayoutInflater().inflate(
				R.layout.include_empty_layout, null);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ImageView ivEmpty = (ImageView) findView(emptyView, R.id.empty_img);
		TextView tvEmpty = (TextView) findView(emptyView, R.id.empty_tips);
		ivEmpty.setImageResource(R.drawable.empty);
		tvEmpty.setText(hint);
		((ViewGroup) list.getParent()).addView(emptyView);
		list.setEmptyView(emptyView);
	}

	/**
	 * 加载商品信息
	 */
	private void loadProduct() {
		// A non-empty "active_id" extra selects the request that also sends "promo" and
		// "active_id"; otherwise the plain detail request is used. In both paths the id comes from
		// the "m" product when present, or else from the "id" extra.
		if (getIntent().getStringExtra("active_id") != null
				&& getIntent().getStringExtra("active_id").length() > 0) {
			if (product != null) {
				ProductApi.getInstance().setProductDetail(this,
						product.getId(), getIntent().getStringExtra("promo"),
						getIntent().getStringExtra("active_id"), 0);
			} else {
				String id = getIntent().getStringExtra("id");
				ProductApi.getInstance().setProductDetail(this, id,
						getIntent().getStringExtra("promo"),
						getIntent().getStringExtra("active_id"), 0);
			}
		} else {
			if (product != null) {
				ProductApi.getInstance().setProductDetailNoHead(this,
						product.getId(), 0);
			} else {
				// 商品详情
				String id = getIntent().getStringExtra("id");
				ProductApi.getInstance().setProductDetailNoHead(this, id,
						0);
			}
		}
	}

	/**
	 * Turns each photo's relative img path into a full URL by prefixing the configured base URL.
	 * Returns without touching the pager when there is no product or photo list.
	 */
	private void loadImages() {
		if (product == null || product.getPhoto() == null)
			return;
		List<String> imageUrls = new ArrayList<String>();
		for (ImageModel im : product.getPhoto()) {
			imageUrls.add(AppConfig.getInstance().getBaseUrl() + im.getImg());
		}
		imagePager.setImageList(imageUrls);
	}

	/**
	 * 绑定属性到视图上
	 */
	private void bindProduct() {
		if (product == null)
			return;
		/*
		 * 判断是否是团购商品
		 */
		if (product.getRegiment() != null) {
			product
					.setRegiment_price(product.getRegiment().getRegiment_price());
		}
		// Load Iamges
		loadImages();

		// parseInt throws on a non-numeric stock string. The sold-out badge appears only when the
		// stock is exactly 0.
		if (product.getStore_nums() != null
				&& Integer.parseInt(product.getStore_nums()) == 0)
			soldOutBadge.setVisibility(View.VISIBLE);
		else
			soldOutBadge.setVisibility(View.GONE);

		// Favorite
		if (product.isFavorite()) {
			favoriteButton.setImageResource(R.drawable.ic_favorited);
			favorited = true;
		} else {
			favoriteButton.setImageResource(R.drawable.ic_favorite);
			favorited = false;
		}
		refreshCartBadge();

		// Product Name
		nameText.setText(product.getName());
		/*
		 * 显示正常商品和团购商品
		 */
		if (product.getRegiment_price() != null) {
			// 团购商品
			product.setIsRegiment(true);
			// Price
			currentPriceText.setText("￥"
					+ StringUtils.formatPrice(product.getRegiment_price()));
			strikePriceText.setText("￥"
					+ StringUtils.formatPrice(product.getSell_price()));
			// Saving is sell price minus group price. For example, with sell 100 and group 80 this
			// gives 20, shown as "20.00" by the "#.00" pattern.
			double dSavePrice = Double.valueOf(product.getSell_price())
					- Double.valueOf(product.getRegiment_price());
			DecimalFormat myformat = new DecimalFormat("#.00");
			savePriceText.setText(myformat.format(dSavePrice));
			// The discount is shown on a ten-point scale. With group price 80 and sell price 100,
			// 80/100*10 = 8, displayed as "8.0".
			double dDiscount = (Double.valueOf(product.getRegiment_price()) / Double
					.valueOf(product.getSell_price())) * 10;
			DecimalFormat myformat1 = new DecimalFormat("#.0");
			discountText.setText(myformat1.format(dDiscount));
			totalPriceText.setText(StringUtils.formatPrice(product.getSell_price()));
			if (product.getPromotionName() != null) {
				promotionText.setVisibility(View.VISIBLE);
				promotionText.setText(product.getPromotionName());
			} else
				promotionText.setVisibility(View.GONE);
			// Points
			if (Integer.parseInt(product.getPoint()) > 0) {
				pointsLayout.setVisibility(View.VISIBLE);
				pointsText.setText("购买商品可获得" + product.getPoint() + "悦选籽");
			} else
				pointsLayout.setVisibility(View.GONE);
		} else {
			// 普通商品

			// Price
			currentPriceText.setText("￥"
					+ StringUtils.formatPrice(product.getCurrentPrice()));
			strikePriceText.setText("￥"
					+ StringUtils.formatPrice(product.getOrdinalPrice()));
			discountText.setText(product.getDiscount());
			savePriceText.setText(StringUtils.formatPrice(product.getSavePrice()));
			totalPriceText.setText(StringUtils.formatPrice(product.getOrdinalPrice()));
			// In this branch visibility is only ever set to VISIBLE, so promotion and points rows
			// keep their layout-defined visibility when absent.
			if (product.getPromotionName() != null) {
				promotionText.setVisibility(View.VISIBLE);
				promotionText.setText(product.getPromotionName());
			}
			if (Integer.parseInt(product.getPoint()) > 0) {
				pointsLayout.setVisibility(View.VISIBLE);
				pointsText.setText("购买商品可获得" + product.getPoint() + "悦选籽");
			}
		}
		// Comment
		if (product.getComments() != null) {
			Logger.debug("comment" + product.getComments());
			// The count text is replaced only when the server count is not "0". This TextView also
			// serves as the third tab title.
			if (!product.getComments().equals("0"))
				commentCountText.setText("评价(" + product.getComments() + ")");
		}

		// -- detail
		String content = product.getContent();
		// loadDataWithBaseURL receives a null base, so relative "/upload" paths in the HTML could
		// not reach the server. They are rewritten to absolute URLs first.
		content = content.replace("/upload", AppConfig.getInstance()
				.getBaseUrl()
				+ "/upload");
		detailWebView
				.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
		// get comments
		ProductApi.getInstance().setProduceComment(this, product.getId());

	}

	/**
	 * Builds a share sheet for the current product. The same link, formatted from
	 * wap_goods_info_web with the product id and user uid, serves as title link, content URL and
	 * site URL. The caller must ensure product is non-null.
	 */
	private void showShareDialog() {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(product.getName());
		oks.setTitleUrl(String.format(getResources().getString(
				R.string.wap_goods_info_web), product.getId(), UserPrefs
				.getInstance().getUid())); // 标题的超链接
		oks.setText(product.getName());
		oks.setImageUrl(AppConfig.getInstance().getBaseUrl()
				+ product.getImg());
		oks.setUrl(String.format(getResources()
				.getString(R.string.wap_goods_info_web), product
				.getId(), UserPrefs.getInstance().getUid()));
		oks.setComment(this.getString(R.string.app_name));
		oks.setSite(this.getString(R.string.app_name));
		oks.setSiteUrl(String.format(getResources()
				.getString(R.string.wap_goods_info_web), product
				.getId(), UserPrefs.getInstance().getUid()));
		oks.setSilent(true);
		oks.setShareContentCustomizeCallback(new DetailShareCallback(this));
		// 在自动授权时禁用SSO方式
		oks.disableSSOWhenAuthorize();
		oks.show(this);

	}

	/**
	 * 请求数据完成后返回处理
	 */
	@Override
	public void onSuccess(Serializable response, int type,
			boolean isCacheData, Object transfer) {
		// 删除收藏的商品
		if (type == HttpConfig.deleteSavedProduct.getType()) {
			// On a successful delete only the icon and flag are reset; favoriteId keeps its old
			// value until a new favorite or detail response overwrites it.
			BaseModel jdm = (BaseModel) response;
			if (jdm.isResult()) {
				favoriteButton.setImageResource(R.drawable.ic_favorite);
				favorited = false;
			}
		}
		// 收藏商品
		if (type == HttpConfig.favoriteProduce.getType()) {
			// The add-favorite result is read as JSON from transfer's string form. Its "result"
			// flag gates the update, and "favorite_id" is kept so the favorite can be removed
			// later.
			if (JsonFields.getBoolean2((String) transfer.toString(), "result")) {
				favoriteId = JsonFields.getString2((String) transfer.toString(),
						"favorite_id");
				favoriteButton.setImageResource(R.drawable.ic_favorited);
				favorited = true;
			}
		}
		// 商品详情
		if (type == HttpConfig.produceDetail.getType()) {
			// The fetched product replaces any product passed through the "m" extra, so
			// bindProduct always draws server data.
			product = ((CommonProduceModel) response).getData();
			favoriteId = product.getFavorite_id();
			bindProduct();

			deliveryText.setVisibility(product.getSeller_id().equals(
					String.valueOf(0)) ? View.GONE : View.GONE);
			// A seller id of "0" marks a self-operated product and shows the self-support badge.
			selfSupportBadge.setVisibility(product.getSeller_id().equals(
					String.valueOf(0)) ? View.VISIBLE : View.GONE);

			// 规格
			try {
				// spec_array is a JSON array string. Each element object becomes one adapter row,
				// and setListViewHeight sizes the list so it displays inside the ScrollView. A
				// parse error is logged and leaves the spec list as it was.
				if (!StringUtils.isBlank(product.getSpec_array())) {
					List<JSONObject> mapList = new ArrayList<JSONObject>();
					JSONArray jsonArray = new JSONArray(product.getSpec_array());
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject map = (JSONObject) jsonArray.getJSONObject(i);
						mapList.add(map);
					}
					specAdapter.replaceAll(mapList);
					ViewUtils.setListViewHeight(specList);
				}
			} catch (Exception e) {
				Logger.error(e.getLocalizedMessage(), e);
			}
			// A product without a seller shows the default store name "悦选".
			sellerNameText.setText(product.getSeller() == null ? "悦选" : product
					.getSeller().getTrue_name());
			scrollViewToTop(mainScroll);
		}
		// 评论
		if (type == HttpConfig.produceComment.getType()) {
			ProduceCommentModels commentData = (ProduceCommentModels) response;
			// An empty comment list leaves the adapter untouched, so the empty view stays. The
			// height is recomputed either way.
			if (!CollectionUtils.isEmpty(commentData.getData()))
				commentAdapter.replaceAll(commentData.getData());
			ViewUtils.setListViewHeight(commentList);
		}

	}

	/**
	 * The flag goes to setHasSpec: add-to-cart passes true and direct purchase passes false.
	 */
	public void showPurchaseDialog(boolean type) {
		ProductPopUpDialog purchaseDialog = new ProductPopUpDialog(this,
				product, 0);
		purchaseDialog.setHasSpec(type);
		purchaseDialog.show(getSupportFragmentManager().beginTransaction(),
				"productPopUpDialog");
	}

	/**
	 * Binds views and listeners, configures the WebView and adapters, then starts the product
	 * request. Tab arrays must be filled here before showTab can run.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_product);
		/*
		 * 终端购买二维码
		 */
		wechatDialog = new ImagePreviewDialog(this,
				"还可以微信加入yuexuanmall公共账号哦",
				R.drawable.qr_wechat_account);

		// Header
		tabDetailButton = findView(R.id.productdetail_tab_detail);
		soldOutBadge = (ImageView) findView(R.id.productdetail_holder_soldout);
		tabSpecButton = findView(R.id.productdetail_spec_layout);
		pointsText = (TextView) findView(R.id.productdetail_points);
		tabCommentButton = findView(R.id.productdetail_comment_layout);
		deliveryText = (TextView) findView(R.id.productdetail_delivery);
		selfSupportBadge = (ImageView) findView(R.id.productdetail_holder_selfsupport);
		imagePager = (ImagePagerView) findView(R.id.productdetail_header);
		pointsLayout = findView(R.id.productdetail_points_layout);
		promotionText = (TextView) findView(R.id.productdetail_promotions);
		sellerNameText = (TextView) findView(R.id.omnishop_name);
		favoriteButton = (ImageView) findView(R.id.productdetail_favorite);
		shareButton = (ImageView) findView(R.id.productdetail_share);
		backButton = (ImageView) findView(R.id.productdetail_back);
		cartBadge = (TextView) findView(R.id.global_cart_badge);
		nameText = (TextView) findView(R.id.productdetail_name);
		discountText = (TextView) findView(R.id.productdetail_discount);
		currentPriceText = (TextView) findView(R.id.productdetail_current_price);
		strikePriceText = (TextView) findView(R.id.productdetail_strike_price);
		savePriceText = (TextView) findView(R.id.productdetail_save_price);
		totalPriceText = (TextView) findView(R.id.productdetail_total_price);

		findView(R.id.productdetail_wechat_layout).setOnClickListener(this);
		findView(R.id.productdetail_button_addcart).setOnClickListener(this);
		findView(R.id.productdetail_button_purchase).setOnClickListener(this);
		findView(R.id.global_cart_button).setOnClickListener(this);

		detailWebView = (WebView) findView(R.id.productdetail_webview);
		specList = (ListView) findView(R.id.productdetail_spec);
		commentList = (ListView) findView(R.id.productdetail_comment);
		mainScroll = (ScrollView) findView(R.id.wrapper);

		RelativeLayout pubCommentLayout = (RelativeLayout) findView(R.id.productdetail_pub_comment_layout);
		commentCountText = (TextView) findView(R.id.productdetail_comment_count);

		// Slot order is detail, spec, comment, matching the indexes onClick passes to showTab.
		tabContents = new View[3];
		tabContents[0] = findView(R.id.productdetail_tabs_content_first);
		tabContents[1] = findView(R.id.productdetail_tabs_content_second);
		tabContents[2] = findView(R.id.productdetail_tabs_content_third);
		tabTitles = new TextView[3];
		tabTitles[0] = (TextView) findView(R.id.productdetail_tabs_title_first);
		tabTitles[1] = (TextView) findView(R.id.productdetail_tabs_title_second);
		// The third title is the same TextView as commentCountText, so bindProduct's "评价(n)" text
		// becomes the comment tab label.
		tabTitles[2] = (TextView) findView(R.id.productdetail_comment_count);

		favoriteButton.setOnClickListener(this);
		detailWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		detailWebView.setWebViewClient(webViewClient);
		// 支持缩放，是下面内置缩放控件的前提。
		detailWebView.getSettings().setSupportZoom(true);
		// Wide viewport with overview mode fits the HTML to the screen width, and SINGLE_COLUMN
		// reflows the text to that width.
		detailWebView.getSettings().setUseWideViewPort(true);
		detailWebView.getSettings().setLoadWithOverviewMode(true);
		detailWebView.getSettings().setBuiltInZoomControls(true);
		detailWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		tabDetailButton.setOnClickListener(this);
		tabSpecButton.setOnClickListener(this);
		tabCommentButton.setOnClickListener(this);
		pubCommentLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		tabPanels = new View[3];

		tabPanels[0] = detailWebView;
		tabPanels[1] = (View) findView(R.id.productdetail_spec_panel);
		tabPanels[2] = (View) findView(R.id.productdetail_comment_panel);

		// Spec
		specAdapter = new JsonPairAdapter(this);
		// Comment
		commentAdapter = new CommentAdapter(this);

		commentList.setAdapter(commentAdapter);

		specList.setAdapter(specAdapter);

		// May be null when the caller passed only an "id" extra. The product is not bound here;
		// the screen fills in when the detail response arrives.
		product = (BaseProdectModel) getIntent()
				.getSerializableExtra("m");
		loadProduct();
		// The placeholders stay visible until the spec and comment adapters receive rows.
		showEmptyList("暂时没有规格哦！", specList);
		showEmptyList("暂时没有评论哦！", commentList);

	}

	@Override
	protected void initData() {
		// Starts on the detail tab.
		showTab(0);
	}

	/**
	 * With an OAuth token longer than one character, the count is read from the
	 * "unReadShoppingCar" preference, and parseInt throws if that value is missing or non-numeric.
	 * Without a token, the local ShopCartManager count is used and written back to that preference
	 * when positive. The badge is hidden at 0.
	 */
	public void refreshCartBadge() {
		if (UserPrefs.getInstance().getOauthToken() != null
				&& UserPrefs.getInstance().getOauthToken().length() > 1) {
			int cartCount = Integer.parseInt(PreferenceStore.getInstance()
					.getValue("unReadShoppingCar"));
			if (cartBadge != null) {
				cartBadge.setText(cartCount == 0 ? "" : ("" + cartCount));
				cartBadge.setVisibility(cartCount == 0 ? View.GONE
						: View.VISIBLE);
			}
		} else {
			int cartCount = ShopCartManager.getInstance().getCartCount();
			if (cartBadge != null) {
				cartBadge.setVisibility(cartCount == 0 ? View.GONE
						: View.VISIBLE);
				cartBadge.setText(cartCount == 0 ? "" : ("" + cartCount));
			}
			if (cartCount > 0)
				PreferenceStore.getInstance().putValue("unReadShoppingCar",
						String.valueOf(cartCount));
		}
	}

	/**
	 * Called back through RefreshCallback so the cart badge updates after another component
	 * changes the cart.
	 */
	@Override
	public void refresh() {
		refreshCartBadge();
	}

	@Override
	public void onClick(View v) {
		// Each case routes a tap to navigation, a tab switch, sharing, the QR dialog or a purchase
		// or favorite action.
		switch (v.getId()) {
		case R.id.global_cart_button:
			ActivityNavigator.openShopCart(this);
			break;
		case R.id.productdetail_tab_detail:
			showTab(0);
			break;
		case R.id.productdetail_spec_layout:
			showTab(1);
			break;
		case R.id.productdetail_comment_layout:
			showTab(2);
			break;
		case R.id.productdetail_pub_comment_layout:
			scrollViewToTop(mainScroll);
			break;
		case R.id.productdetail_share:// 商品分享
			if (product != null) {
				showShareDialog();
			}
			break;
		case R.id.productdetail_wechat_layout:// 终端购买
			if (!wechatDialog.isShowing()) {
				wechatDialog.show();
			}
			break;
		case R.id.productdetail_back:// 返回上一页
			this.finish();
			break;
		case R.id.productdetail_button_addcart:// 加入购物车
			if (getIntent().getStringExtra("active_id") != null
					&& getIntent().getStringExtra("active_id").length() > 0) {
				// Products opened with an "active_id" cannot go into the cart, so only a toast is
				// shown.
				ToastUtils.show2("该商品不能添加到购物车");
			} else {
				showPurchaseDialog(true);
			}
			break;
		case R.id.productdetail_button_purchase:
			// Purchase requires the same token check as the cart badge; without it the login
			// screen opens.
			if (UserPrefs.getInstance().getOauthToken() != null
					&& UserPrefs.getInstance().getOauthToken().length() > 1) {
				showPurchaseDialog(false);
			} else {
				ActivityNavigator.openLogin((Context) this);
			}
			break;

		case R.id.productdetail_favorite:
			// Favoriting is gated on a non-blank OAuth token secret. Removal also needs a known
			// favoriteId, and adding needs a loaded product.
			if (!StringUtils.isBlank(UserPrefs.getInstance()
					.getOauthTokenSecret())) {
				if (favorited) {
					if (!StringUtils.isBlank(favoriteId)) {
						ProductApi.getInstance().removeComm(this,
								favoriteId);
					}
				} else {
					if (product != null) {
						ProductApi.getInstance().getProduceFavorite(this,
								product.getId());
					}
				}
			} else {
				ActivityNavigator.openLogin((Context) this);
			}
			break;
		default:
			break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cart may change on other screens, so the badge is re-read whenever this screen
		// returns.
		refreshCartBadge();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the QR dialog when the screen stops so it is not left showing over a hidden
		// activity.
		if (wechatDialog != null && wechatDialog.isShowing()) {
			wechatDialog.dismiss();
		}

	}
}
