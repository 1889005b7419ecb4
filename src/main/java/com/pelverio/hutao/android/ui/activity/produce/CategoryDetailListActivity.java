/*
 * Paged product list for one category, or for all categories when the "cateid" extra is
 * "allcountry", with sort tabs and a country filter. initData picks the category and country, then
 * requests the country list and the first page. Tab clicks change sortOrder and reload page 1
 * through loadProductList. The pull-to-refresh layout calls onPullDown to reload page 1 and
 * onPullUp to fetch the next page. onSuccess tells the country reply from product pages by action
 * and uses refreshMode to decide whether to replace or append rows and which finish call to send
 * to the layout.
 */
package com.pelverio.hutao.android.ui.activity.produce;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CategoryListAdapter;
import com.pelverio.hutao.android.ui.views.dialog.dialog.CountryPickerDialog;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.model.BaseNewCategoryListModel;
import com.pelverio.hutao.model.CountryModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryDetailListActivity extends BaseHutaoActivity implements
		View.OnClickListener, PullNewLayoutListener {
	TextView titleText;
	ImageView backButton;
	TextView saleTab;
	TextView newTab;
	TextView priceTab;
	TextView countryText;
	ListView listView;
	CategoryListAdapter adapter;
	private PullToRefreshNewLayout refreshLayout;
	private View loadingView;
	CountryPickerDialog filterDialog;

	// 0为销量，1为时间，2为价格，3为国家分类，4为其它
	private int saleTabIndex = 0;
	private int newTabIndex = 1;
	private int priceTabIndex = 2;
	private int countryTabIndex = 3;
	private int otherTabIndex = 4;
	String cateId;
	String countryId;
	/**
	 * Choices for CountryPickerDialog; replaced by the server list, with an all-countries entry
	 * appended, when ByCatGetCountry succeeds.
	 */
	List<CountryModels> countries = new ArrayList<CountryModels>();

	/**
	 * Sent with every list request. Each tab click sets the tab's base key, or its _toggle form on
	 * a repeat click.
	 */
	String sortOrder = "sale";
	// 是否改变排序方式
	boolean refreshOnSort = true;

	View priceLayout;
	/**
	 * Page numbers start at 1. onPullUp raises the page before requesting it, and it is lowered
	 * again when that page comes back empty or fails.
	 */
	private int pageNo = 1;
	/**
	 * A page with exactly this many rows means more may follow, so load-more is enabled.
	 */
	private final int pageSize = 10;

	String cateLabel;
	private byte loadState = 0;
	// 0为下拉刷新，1为上拉加载更多
	private int refreshMode = -1;
	/**
	 * Set for the all-categories entry; onPullUp then calls getGetProductListNewAgain instead of
	 * getGetProductListNew.
	 */
	boolean allCountry = false;

	/**
	 * Resets all four tabs to the normal colour, then paints the one matching index red; an index
	 * such as 4 leaves all four normal.
	 */
	public void highlightTab(int index) {
		saleTab.setTextColor(getResources().getColor(R.color.categroyList_color));
		newTab.setTextColor(getResources().getColor(R.color.categroyList_color));
		countryText.setTextColor(getResources().getColor(
				R.color.categroyList_color));
		priceTab.setTextColor(getResources().getColor(
				R.color.categroyList_color));
		if (index == saleTabIndex) {
			saleTab.setTextColor(getResources().getColor(R.color.red_text_color));
		} else if (index == newTabIndex) {
			newTab.setTextColor(getResources().getColor(R.color.red_text_color));
		} else if (index == priceTabIndex) {
			priceTab.setTextColor(getResources().getColor(R.color.red_text_color));
		} else if (index == countryTabIndex) {
			countryText.setTextColor(getResources().getColor(R.color.red_text_color));
		}
	}

	@Override
	public void onPullDown(PullToRefreshNewLayout view) {
		// Marks a pull-down and restarts at page 1, so onSuccess replaces the rows and calls
		// refreshFinish.
		refreshMode = 0;
		pageNo = 1;
		ProductApi.getInstance().getGetProductListNew(this, cateId,
				countryId, sortOrder, pageNo);
	}

	@Override
	public void onSuccess(Serializable obj, int action, boolean hasNext, Object extraResult) {
		Logger.logError("result" + obj);
		if (action == HttpConfig.ByCatGetCountry.getType()) {
			// The server list must be mutable, because the all-countries entry is appended to it.
			countries = (List<CountryModels>) obj;

			CountryModels allCountry = new CountryModels();
			allCountry.setCountry_name("全部国家");
			allCountry.setCountry_id(659005521L);
			// The all-countries choice comes after the server's entries in the picker.
			countries.add(allCountry);

			for (CountryModels model : countries) {
				Logger.logError("eee" + model.getCountry_name());
			}
		}
		if (action == HttpConfig.GetProductListNew.getType()) {
			List<BaseNewCategoryListModel> list = (List<BaseNewCategoryListModel>) obj;
			for(BaseNewCategoryListModel model:list){
				Logger.logError("mmlllld"+model.getName());
			}
			// An empty page marks the end of the list. On load-more it undoes the page increment;
			// otherwise it clears the adapter and, for a pull-down, ends the refresh.
			if (CollectionUtils.isEmpty(list)) {
				refreshLayout.setNoMoreItem(true);
				if (refreshMode == 1) {
					if (pageNo > 1) {
						pageNo--;
					}
					refreshLayout.loadMoreFinish(0);
				} else {
					if (refreshMode == 0) {
						refreshLayout.refreshFinish(0);
					}
					adapter.replaceAll(new ArrayList<BaseNewCategoryListModel>());
				}
				return;
			}
			Logger.logError("aa" + obj);
			// Pull-down stays disabled until the first non-empty page arrives.
			refreshLayout.setCanRefresh(true);

			// Example: 10 rows equal pageSize, so the loading footer shows and load-more stays
			// open; 7 rows mark the last page.
			if (list != null && list.size() == pageSize) {
				loadingView.setVisibility(View.VISIBLE);
				refreshLayout.setNoMoreItem(false);
			} else {
				refreshLayout.setNoMoreItem(true);
			
			}

			// refreshMode 0 replaces the rows and 1 appends the page. -1, used by loadProductList
			// and the first load, replaces the rows without touching the refresh animation.
			if (refreshMode == 0) {
				refreshLayout.refreshFinish(0);
				adapter.replaceAll(list);
			} else if (refreshMode == 1) {
				if ((list == null || list.size() == 0) && pageNo > 1) {
					pageNo--;
				}
				refreshLayout.loadMoreFinish(0);
				if (list != null) {
					adapter.addAll(list);
				}
			} else {
				adapter.replaceAll(list);
			}

		}

	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		// Ends the gesture in progress with status 1; for load-more it steps pageNo back so the
		// same page is requested next time. With refreshMode -1 nothing is reset.
		if (refreshMode == 0) {
			refreshLayout.refreshFinish(1);
		} else if (refreshMode == 1) {
			if (pageNo > 1) {
				pageNo--;
			}
			refreshLayout.loadMoreFinish(1);
		}
	}

	@Override
	public void onPullUp(PullToRefreshNewLayout view) {
		// The page is advanced before the request, and onSuccess or onFailure lowers it again if
		// that page is empty or fails.
		refreshMode = 1;
		pageNo++;
		if (allCountry) {
			ProductApi.getInstance().getGetProductListNewAgain(this, cateId,
					countryId, sortOrder, pageNo);
		} else {
			ProductApi.getInstance().getGetProductListNew(this, cateId,
					countryId, sortOrder, pageNo);
		}

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_categroy_list1);
		initViews();
		highlightTab(saleTabIndex);
	}

	@Override
	protected void initData() {
		String cid = (String) getIntent().getSerializableExtra("cateid");

		// The "cateid" extra must be present, since equals is called on it directly.
		if (cid.equals("allcountry")) {
			// The all-categories path requests category "0" and country "0", and passes "0"
			// directly because countryId is set only after the request.
			cateId = "0";
			ProductApi.getInstance().getGetProductListNewAgain(this, cateId, "0",
					sortOrder, pageNo);
			countryText.setText("全部国家");
			ProductApi.getInstance().ByCatGetCountry(this, cateId);
			countryId = "0";
			allCountry = true;
			titleText.setText("全部商品");
		} else {
			cateId = (String) getIntent().getSerializableExtra("cateid");
		String	countryId_ = (String) getIntent().getSerializableExtra("countryId");
			String country = (String) getIntent().getSerializableExtra(
					"country");
			countryText.setText(country);
			Logger.logError("country"+countryId_);
			countryId=countryId_;
			String name = (String) getIntent().getSerializableExtra("name");
			titleText.setText(name);
			// Both the country list and the first page are requested, and each reply is routed in
			// onSuccess by its action.
			ProductApi.getInstance().ByCatGetCountry(this, cateId);

			ProductApi.getInstance().getGetProductListNew(this, cateId,
					countryId, sortOrder, pageNo);

		}
		
	}

	/**
	 * Must run after setContentView, since every view is looked up in that layout. The refresh
	 * layout starts with pull-down disabled and load-more off.
	 */
	public void initViews() {
		titleText = (TextView) findViewById(R.id.textview_categroy_detail_list_title);
		backButton = (ImageView) findViewById(R.id.button_categroy_detail_list_back);
		backButton.setOnClickListener(this);
		saleTab = (TextView) findViewById(R.id.textview_categroy_detail_list_sale);
		priceTab = (TextView) findViewById(R.id.textview_categroy_detail_list_price);
		
		saleTab.setOnClickListener(this);

		newTab = (TextView) findViewById(R.id.textview_categroy_detail_list_new);
		newTab.setOnClickListener(this);

		countryText = (TextView) findViewById(R.id.textview_categroy_detail_list_country);
		priceLayout=findViewById(R.id.priceLayout);
		priceLayout.setOnClickListener(this);
		countryText.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listView_categroylist);
		adapter = new CategoryListAdapter(this);

		listView.setAdapter(adapter);

		refreshLayout = (PullToRefreshNewLayout) findView(R.id.itemsListContainer);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setCanRefresh(false);

		refreshLayout.setNoMoreItem(true);

		loadingView = findView(R.id.loadingView);
		loadingView.setVisibility(View.INVISIBLE);

		listView.setOnItemClickListener(new CategoryItemClickListener(this));

	}

	public void showCountryDialog() {
		CategoryCountrySelectListener listener = new CategoryCountrySelectListener(this);
		// 弹出国家
		filterDialog = new CountryPickerDialog(this,
				R.style.tag_categrory_country_total_style, countries, listener);

		Window window = filterDialog.getWindow();

		WindowManager.LayoutParams lp = window.getAttributes();

		// Anchors the picker at the top-right corner, shifted by lp.x and lp.y; the chosen country
		// goes to CategoryCountrySelectListener.
		window.setGravity(Gravity.TOP + Gravity.RIGHT);
		// 显示在右上角,再设置偏移量
		lp.x = 33;
		lp.y = 150;

		window.setAttributes(lp);

		filterDialog.setCanceledOnTouchOutside(true);
		filterDialog.show();
	}

	public void loadProductList() {
		Logger.logError("copitmry+" + countryId);
		// Shared reload for tab changes and onResume. It requests page 1 with refreshMode -1, so
		// onSuccess replaces the rows without finishing a gesture.
		pageNo = 1;
		refreshMode = -1;
		ProductApi.getInstance().getGetProductListNew(this, cateId,
				countryId, sortOrder, pageNo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.priceLayout:
			refreshOnSort = true;

			Logger.logError("type=" + sortOrder);
			// Clicking the active price sort again switches between "price" and "price_toggle";
			// coming from another tab always starts at "price". The new and sale tabs work the
			// same way.
			if (sortOrder.equals(
					"price")) {
				sortOrder = "price_toggle";
			} else {
				sortOrder = "price";
			}
			highlightTab(priceTabIndex);
			loadProductList();

			break;
		case R.id.textview_categroy_detail_list_new:

			refreshOnSort = true;

			Logger.logError("type=" + sortOrder);
			if (sortOrder.equals(
					"new")) {
				sortOrder = "new_toggle";
			} else {
				sortOrder = "new";
			}
			highlightTab(newTabIndex);
			loadProductList();
			break;
		case R.id.textview_categroy_detail_list_sale:
			refreshOnSort = true;

			Logger.logError("type=" + sortOrder);

			if (sortOrder.equals(
					"sale")) {
				sortOrder = "sale_toggle";
			} else {
				sortOrder = "sale";
			}
			highlightTab(saleTabIndex);
			loadProductList();
			break;

		case R.id.textview_categroy_detail_list_country:
			refreshOnSort = false;
			Logger.logError("type=" + sortOrder);
			highlightTab(countryTabIndex);
			// countries starts as an empty list, so the picker can open before the country reply
			// arrives.
			if (countries != null) {
				showCountryDialog();
			}

			break;

		case R.id.button_categroy_detail_list_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the screen reloads page 1 with the current sort and country, dropping
		// any pages loaded by pull-up.
		loadProductList();
	}
}
