/*
 * Shows a shopping cart whose source depends on whether an OAuth token longer than one character
 * is stored. With such a token, the cart comes from server replies delivered to onSuccess; without
 * one, it comes from the local list held by ShopCartManager. onResume, pull-to-refresh and
 * load-more each upload local items through loadCartIds and then call refreshCart, which either
 * requests the server cart or fills the adapter directly. onSuccess dispatches on the request flag
 * to rebuild the list, reload after deletes, count upload replies or start checkout. Selection
 * changes recompute the total and the select-all icon, and leaving edit mode pushes the edited
 * quantities.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.views.adapter.CartSelectionListener;
import com.pelverio.hutao.android.ui.views.adapter.ShopCartAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.OrderProdectModel;
import com.pelverio.hutao.model.OrderProdectModels;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.ShopCartModel;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.format.AmountUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 文件描述：购物车
 * 
 */
public class ShoppingCartFragment extends Fragment
		implements
			View.OnClickListener,
			AdapterView.OnItemClickListener,
			DataCallback,
			CartSelectionListener,
			PullRefreshListener,
			ScrollListener {
	ShopCartAdapter adapter;
	MainTitleView titleView;
	ListView listView;
	View followButton;
	View deleteButton;
	ImageView checkAllIcon;
	TextView totalPriceText;
	View bottomBar;
	private PullToRefreshLayout refreshLayout;
	View editBar;
	/**
	 * Holds the cart ids of the local items uploaded by loadCartIds; once insertedCount reaches
	 * its size, those local items are deleted and the cart is reloaded.
	 */
	private List<String> pendingCartIds = new ArrayList<String>();
	/**
	 * Counts every insertShopCar reply since the last loadCartIds, including replies to quantity
	 * updates sent on leaving edit mode.
	 */
	private AtomicInteger insertedCount = new AtomicInteger(0);
	/**
	 * Counts insertShopCar replies since edit mode was last left; a reload fires when it equals
	 * totalCount.
	 */
	private AtomicInteger deletedCount = new AtomicInteger(0);
	private LinearLayout emptyView;
	/**
	 * Number of items whose quantities were sent when edit mode was last left.
	 */
	private int totalCount = 0;
	private byte refreshMode = 0;// 0 默认不加载， 1为下拉，2 为上啦
	/**
	 * Set during checkout and passed to the order confirmation screen.
	 */
	private boolean needInvite = false;


	/**
	 * True if any item has is_distribution "1", and false for an empty list; every item is visited
	 * even after a match.
	 */
	private boolean hasDistribution(List<ShopCartModel> data) {
		boolean result = false;
		for( ShopCartModel order : data ) {
			result = order.getIs_distribution().equals("1") ? true : result;
		}
		return result;
	}

	/**
	 * True unless some item has is_distribution exactly "0", so an empty list, or values other
	 * than "0" and "1", count as all distribution.
	 */
	private boolean allDistribution(List<ShopCartModel> data) {
		boolean result = true;
		for( ShopCartModel order : data ) {
			result = order.getIs_distribution().equals("0") ? false : result;
		}
		return result;
	}

	/**
	 * The generic cast lets the caller assign the result to any View subtype without an explicit
	 * cast; a wrong type fails with ClassCastException at the assignment.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends View> T findView(View parentView, int id) {
		return (T)parentView.findViewById(id);
	}

	@Override
	public void onRequestStart() {

	}

	@Override
	public void onSuccess(Serializable obj, final int flag, boolean result,
			final Object msg) {
		// The pull indicator is finished before the token check, so it stops even when the reply
		// is then ignored.
		if (refreshMode == 1) {
			refreshLayout.refreshFinish(0);
		} else if (refreshMode == 2) {
			refreshLayout.loadMoreFinish(0);
		}
		// Replies are only handled while a token longer than one character is stored.
		if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
			int cartNumber = 0;
			if (flag == HttpConfig.getShopList.getType()) {
				List<ShopCartModel> list = new ArrayList<ShopCartModel>();
				try {
					JSONObject obj1 = new JSONObject(msg.toString());
					// Expected shape: infomation holds count, plus product and goods objects that
					// each have an id array and a data object keyed by those ids as strings, so id
					// 57 is read from data["57"].
					JSONObject cartObject = obj1.getJSONObject("infomation");
					cartNumber = cartObject.getInt("count");
					JSONObject cartProduct = cartObject.getJSONObject("product");
					JSONArray cartProductIds = cartProduct.getJSONArray("id");
					JSONObject cartGoods = cartObject.getJSONObject("goods");
					JSONArray goodsIds = cartGoods.getJSONArray("id");
					// When the id array is empty, the data object of that section is never read.
					if (!cartProductIds.toString().equals("[]")) {
						JSONObject cartProductData = cartProduct
								.getJSONObject("data");
						for (int i = 0; i < cartProductIds.length(); i++) {
							ShopCartModel cartModel = new ShopCartModel();
							JSONObject json = cartProductData
									.getJSONObject(cartProductIds.getInt(i)
											+ "");
							JSONObject shopJson = json.getJSONObject("seller");
							// optInt gives 0 when seller_id is missing for products, whereas the
							// goods loop below uses getInt, which throws instead.
							cartModel.setShopId(shopJson.optInt("seller_id"));
							cartModel.setImg(json.getString("img"));
							cartModel.setSell_price(json
									.getString("sell_price"));
							cartModel.setCount(json.getInt("count"));
							cartModel.setGoods_id(json.getString("goods_id"));
							cartModel.setType(json.getString("type"));
							cartModel.setName(json.getString("name"));
							cartModel.setShopName(shopJson
									.getString("seller_name"));
							// Server cart row id; deletes and quantity updates are keyed by it.
							cartModel.setShopCarId(json.getInt("id"));
							cartModel.setIs_distribution(json.getString("is_distribution"));
							BaseProdectModel prodectModel = new BaseProdectModel();
							prodectModel.setName(json.getString("name"));
							// The image path is relative; the app base URL is prefixed for the
							// product model but not for the cart model's own img.
							prodectModel.setImg(AppConfig.getInstance()
									.getBaseUrl() + json.getString("img"));
							// For products the product model id is the cart row id; for goods
							// below it is goods_id.
							prodectModel.setProduceId(json.getString("id"));
							cartModel.setProdectModel(prodectModel);
							list.add(cartModel);
						}
					}
					if (!goodsIds.toString().equals("[]")) {
						JSONObject cartGoodsData = cartGoods
								.getJSONObject("data");
						for (int i = 0; i < goodsIds.length(); i++) {
							ShopCartModel cartModel = new ShopCartModel();
							JSONObject json = cartGoodsData
									.getJSONObject(goodsIds.getInt(i) + "");
							JSONObject shopJson = json.getJSONObject("seller");
							cartModel.setShopId(shopJson.getInt("seller_id"));
							cartModel.setGoods_id(json.getString("goods_id"));
							cartModel.setImg(json.getString("img"));
							cartModel
									.setSell_price(json.getString("sell_price"));
							cartModel.setCount(json.getInt("count"));
							cartModel.setType(json.getString("type"));
							cartModel.setIs_distribution(json.getString("is_distribution"));
							BaseProdectModel prodectModel = new BaseProdectModel();
							prodectModel.setName(json.getString("name"));
							prodectModel.setImg(AppConfig.getInstance()
									.getBaseUrl() + json.getString("img"));
							prodectModel.setGooodsId(json.getString("goods_id"));
							cartModel.setShopName(shopJson
									.getString("seller_name"));
							prodectModel.setProduceId(json.getString("goods_id"));
							cartModel.setProdectModel(prodectModel);
							cartModel.setShopCarId(json.getInt("id"));
							cartModel.setName(json.getString("name"));
							list.add(cartModel);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// group the items by shop
				List<ShopCartModel> list2 = new ArrayList<ShopCartModel>();
				try {
					// Moves each later item with the same shop id right after the first item of
					// that shop, keeping first-seen order. Example: shops A, B, A, C, B yield A,
					// A, B, B, C in list2, and list ends as A, B, C.
					for (int i = 0; i < list.size(); i++) {
						list2.add(list.get(i));
						for (int j = i + 1; j < list.size(); j++) {
							if (list.get(i).getShopId() == list.get(j)
									.getShopId()) {
								list2.add(list.get(j));
								list.remove(j);
								j--;
							}
						}

					}

					// list keeps at least one item whenever it started non-empty, so this branch
					// is taken only when the cart has no items.
					if (CollectionUtils.isEmpty(list)) {
						refreshLayout.setVisibility(View.GONE);
						adapter.replaceAll(list2);
						bottomBar.setVisibility(8);
						showEmpty();
					} else {
						refreshLayout.setVisibility(View.VISIBLE);
						adapter.replaceAll(list2);
						// Every reload reselects all items, and onSelectionChanged recalculates
						// the total from that selection.
						adapter.selectAll(true);
						bottomBar.setVisibility(0);
						onSelectionChanged();
					}
				} catch (Exception e) {
					Logger.logError("3333");
					Logger.logError(e.getMessage());
				}
				// The badge uses the server count field, not the number of parsed items.
				PreferenceStore.getInstance().putString("unReadShoppingCar", cartNumber + "");
				// AccountShopCarActivity hosts this fragment too; only the main screen has the badge.
				if (getActivity() instanceof MainPagerActivity)
					((MainPagerActivity) getActivity())
						.showUnreadBadge(cartNumber + "");
			} else if (flag == HttpConfig.deleteProduct.getType()) {
				BaseModel baseModel = (BaseModel) obj;
				// Only a successful delete result triggers a reload.
				if (baseModel != null && baseModel.isResult()) {
					refreshCart();
				}
			} else if (flag == HttpConfig.insertShopCar.getType()) {
				// Both counters advance on every insertShopCar reply, whichever request caused it,
				// and each check fires only on exact equality; with no pending ids, the first
				// check never fires.
				if (insertedCount.incrementAndGet() == pendingCartIds.size()) {
					ShopCartManager.getInstance().deleteLists(pendingCartIds);
					refreshCart();
				}
				// Reaching totalCount means every quantity update sent on leaving edit mode has
				// replied.
				if (deletedCount.incrementAndGet() == totalCount) {
					refreshCart();
				}
			} else if(flag == HttpConfig.userInfor.getType()) {
				PersonalInfoModel baseModel = (PersonalInfoModel) obj;
				if (baseModel !=null &&  baseModel.getData()!=null){
					PersonalInfoModel.DataEntity dataEntity = baseModel.getData();
					OrderProdectModel model;
					List<OrderProdectModel> orders = new ArrayList<OrderProdectModel>();
					// Checkout continues here after onClick has requested the personal info.
					List<ShopCartModel> cards = adapter.getCheckedItems();
					needInvite = false;
					// A user without a distribution id (empty or "0") who selects distribution
					// items must enter an invite code. A mixed selection is rejected with a toast,
					// and an all-distribution selection sets needInvite.
					if( (TextUtils.isEmpty(dataEntity.getDistribution_id()) || dataEntity.getDistribution_id().equals("0")) && hasDistribution(cards) ){
						if(!allDistribution(cards)){
							ToastUtils.show2("首次购买示例产品需要输入邀请码, 请单独支付, 如有不便还请您见谅");
							return;
						}else {
							needInvite = true;
						}
					}

					for (ShopCartModel c : cards) {
						model = new OrderProdectModel();
						// sell_price is parsed as a double, so a non-numeric value throws
						// NumberFormatException.
						model.setPrice(Double.parseDouble(c.getSell_price()));
						model.setCount(c.getCount());
						model.setShopnamess(c.getShopName());
						model.setProdectModel(c.getProdectModel());
						model.setShowSp(c.getSp());
						model.setType(c.getType());
						model.setShopCarId(c.getShopCarId());
						orders.add(model);
					}
					OrderProdectModels models = new OrderProdectModels();
					// Marks the order as coming from the cart for the confirmation screen.
					models.setFromCar(true);
					models.setData(orders);
					ActivityNavigator
							.openConfirmOrder(getActivity(), models, needInvite);
				}
			}

		}
	}

	@Override
	public void onFailure(Exception e) {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onRefresh() {
		// Mode 1 makes reply handling finish the pull-down indicator.
		refreshMode = 1;
		loadCartIds();
		refreshCart();
	}

	/**
	 * With a token, this requests the server cart and leaves the display to onSuccess; otherwise
	 * it renders the local list at once and sets the badge from the list size.
	 */
	public void refreshCart() {
		if (UserPrefs.getInstance().getOauthToken() != null
				&& UserPrefs.getInstance().getOauthToken().length() > 1) {
			ProductApi.getInstance().getHasDistributionMysShop(this,
					UserPrefs.getInstance().getUid());
		} else {
			// Any exception in this block is logged, and the indicator below still finishes
			// because it is outside the try.
			try {
				List<ShopCartModel> list = ShopCartManager.getInstance()
						.getShopAllList();
				if (CollectionUtils.isEmpty(list)) {
					adapter.replaceAll(ShopCartManager.getInstance()
							.getShopAllList());
					refreshLayout.setVisibility(View.GONE);
					bottomBar.setVisibility(8);
					showEmpty();
				} else {
					refreshLayout.setVisibility(View.VISIBLE);
					adapter.replaceAll(ShopCartManager.getInstance()
							.getShopAllList());
					adapter.selectAll(true);
					bottomBar.setVisibility(0);
					onSelectionChanged();
				}
				PreferenceStore.getInstance().putString("unReadShoppingCar", list.size()
						+ "");
				((MainPagerActivity) getActivity()).showUnreadBadge(list.size()
						+ "");
			} catch (Exception ex) {
				Logger.error(ex.getLocalizedMessage(), ex);
			}
			// Guest mode gets no server reply, so the pull indicator is finished here rather than
			// in onSuccess.
			if (refreshMode == 1) {
				refreshLayout.refreshFinish(0);
			} else if (refreshMode == 2) {
				refreshLayout.loadMoreFinish(0);
			}
		}
	}

	@Override
	public void onSelectionChanged() {
		List<ShopCartModel> list = adapter.getData();
		String totalPrice = "0";
		// Stays true only if every item is checked, and an empty list leaves it true.
		boolean selectAllState = true;
		for (ShopCartModel item : list) {
			if (selectAllState) {
				selectAllState = item.isCheck();
			} else
				selectAllState = false;
			if (item.isCheck()) {
				// Amounts are summed as strings through AmountUtil as price times count for each
				// checked item. With a token the server sell_price is used, otherwise the local
				// price. Example: 12.5 × 2 plus 3 × 1 gives 28.
				if (UserPrefs.getInstance().getOauthToken() != null
						&& UserPrefs.getInstance().getOauthToken().length() > 1) {
					totalPrice = AmountUtil.add(totalPrice,
							AmountUtil.multiply(item.getSell_price(), ""
									+ item.getCount()));
				} else {
					totalPrice = AmountUtil.add(totalPrice,
							AmountUtil.multiply(item.getPrice(), ""
									+ item.getCount()));
				}
			}
		}
		checkAllIcon
				.setImageResource(selectAllState
						? R.drawable.checkbox_select
						: R.drawable.checkbox_normal);
		// The state is also kept in the icon's tag as the string "true" or "false".
		checkAllIcon.setTag(selectAllState + "");
		totalPriceText.setText("￥" + totalPrice);

	}

	@Override
	public void onScrollStarted() {
		if (titleView.getRightText()
				.endsWith(getResources().getString(R.string.edit))) {
			adapter.setEditMode(true);
			titleView.setRightIext(getResources().getString(R.string.complete));
			editBar.setVisibility(View.GONE);
			followButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			adapter.setEditMode(false);
			titleView.setRightIext(getResources().getString(R.string.edit));
			editBar.setVisibility(View.VISIBLE);
			followButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			// Leaving edit mode sends each item's changed quantity, and totalCount with the reset
			// deletedCount lets onSuccess reload once all replies arrive. With no items, nothing
			// is sent and no reload follows.
			int count = totalCount = adapter.getCount();
			deletedCount.set(0);
			for (int i = 0; i < count; i++) {
				ProductApi.getInstance().setInsertShopCar(this,
						String.valueOf(adapter.getItem(i).getShopCarId()),
						String.valueOf(adapter.getItem(i).getNumberChange()),
						adapter.getItem(i).getType(),
						UserPrefs.getInstance().getUid());
			}
		}

	}

	@Override
	public void onScrollStopped() {

	}

	@Override
	public void onLoadMore() {
		// Mode 2 makes reply handling finish the load-more indicator.
		refreshMode = 2;
		loadCartIds();
		refreshCart();
	}

	/**
	 * Shows the empty view and registers it on the list view.
	 */
	public synchronized void showEmpty() {
		emptyView.setVisibility(View.VISIBLE);
		listView.setEmptyView(emptyView);
	}

	/**
	 * With a token, uploads every locally stored item to the server cart; otherwise does nothing.
	 * pendingCartIds and insertedCount are reset first so that onSuccess can delete the local
	 * items once every upload has replied.
	 */
	public void loadCartIds() {
		if (UserPrefs.getInstance().getOauthToken() != null
				&& UserPrefs.getInstance().getOauthToken().length() > 1) {
				pendingCartIds.clear();
				insertedCount.set(0);
				try {
					List<ShopCartModel> list = ShopCartManager.getInstance()
							.getShopAllList();
				Logger.logError(">>>>>> list cursor" + list.size());
					if (!CollectionUtils.isEmpty(list)) {
						for (ShopCartModel item : list) {
							// The type is "products" when the product model's toString is blank,
							// otherwise "goods".
							ProductApi
									.getInstance()
									.setInsertShopCar(
											this,
											"" + item.getProdectModel().getId(),
											"" + item.getCount(),
											StringUtils.isBlank(item
													.getProdectModel()
													.toString())
													? "products"
													: "goods",
											UserPrefs.getInstance().getUid());
						Logger.logError(">>><<<" +
												item.getProdectModel().getId()
														+ "    " + item.getShopCarId() + "     " +	item.getCount()
														+ "    " +  StringUtils.isBlank(item
														.getProdectModel()
														.toString()) + "         "
																+ UserPrefs.getInstance().getUid()
						);
							// Recorded by cart id so that deleteLists removes exactly the uploaded
							// items.
							pendingCartIds.add(item.getShopCarId() + "");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}

	@Override
	public void onClick(View v) {
		// With a token, delete sends the checked rows to the server and reloads only on a
		// successful reply; otherwise it removes them locally and reloads at once.
		if (v == deleteButton) {
			List<ShopCartModel> data = adapter.getData();
			if (UserPrefs.getInstance().getOauthToken() != null
					&& UserPrefs.getInstance().getOauthToken().length() > 1) {
				JSONArray array = new JSONArray();
				for (ShopCartModel d : data) {
					if (d.isCheck()) {
						JSONObject jsonObject = new JSONObject();
						try {
							// The cart row id is sent under the goods_id key.
							jsonObject.put("goods_id", d.getShopCarId());
							jsonObject.put("type", d.getType());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						array.put(jsonObject);
					}
				}
				Logger.logError("array" + array);
				ProductApi.getInstance().setDeletProduct(this, array,
						UserPrefs.getInstance().getUid());

			} else {
				List<String> cartIds = new ArrayList<String>();
				for (ShopCartModel d : data) {
				Logger.logError(d.getShopName());
					if (d.isCheck()) {
						cartIds.add("" + d.getShopCarId());
					}
				}
				ShopCartManager.getInstance().deleteLists(cartIds);
				refreshCart();
			}
		} else if (v == followButton) {
			// Checkout needs at least one checked item. With a token it continues in onSuccess
			// after the personal info reply; otherwise it opens login.
			if (CollectionUtils.isEmpty(adapter.getCheckedItems()))
				ToastUtils.show2(getResources().getString(R.string.shop_cart_no_products_selected));
			else {
				if (UserPrefs.getInstance().getOauthToken() != null
						&& UserPrefs.getInstance().getOauthToken().length() > 1) {
					UserApi.getInstance().getPersonalInfo(this);
				} else {
					ActivityNavigator.openLogin((Context) getActivity());
				}
			}
		}

	}

	/**
	 * Inflates the cart layout and wires this fragment as listener for clicks, refresh, item taps
	 * and selection changes; the adapter created here is needed by onResume, which runs later in
	 * the fragment lifecycle.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shop_cart_layout, null);
		titleView = (MainTitleView) view.findViewById(R.id.mainTitleView);
		listView = (ListView) view.findViewById(R.id.listview);
		emptyView = findView(view, R.id.emptyView);
		checkAllIcon = (ImageView) view.findViewById(R.id.checkAllIcon);
		totalPriceText = (TextView) view.findViewById(R.id.totalPriceText);
		bottomBar = (View) view.findViewById(R.id.bottomBar);
		refreshLayout = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
		adapter = new ShopCartAdapter(getActivity());
		listView.setAdapter(adapter);
		followButton = view.findViewById(R.id.operateButton);
		editBar = view.findViewById(R.id.editBar);
		deleteButton = view.findViewById(R.id.deleteButton);
		followButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		titleView.setOnTitleClickLisener(this);
		checkAllIcon
				.setOnClickListener(new ShoppingCartEditToggleListener(this));
		listView.setOnItemClickListener(this);
		adapter.setSelectionListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the detail screen by goods_id, not by the cart row id.
		ShopCartModel data = adapter.getItem(position);
		ActivityNavigator.openProduceDetailById((Context) getActivity(),
				data.getGoods_id());

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume uploads the local items and reloads the cart.
		loadCartIds();
		refreshCart();
	}
}
