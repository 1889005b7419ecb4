/*
 * Search entry screen: the user types a keyword, chooses product or shop search through a
 * drop-down filter, or taps a saved keyword in one of two history grids. initView wires the views,
 * adapters and listener classes, and initData refills both grids from the histories kept by
 * ProductApi. onResume calls initData again, so keywords saved by the result screen show up on
 * return. The popup's option listeners write searchType, which onEditorAction passes on when the
 * keyboard's search action fires.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.platform.util2.StringUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.model.CountryModels;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseHutaoActivity implements TextView.OnEditorActionListener {

    GridView productHistoryGrid;
    GridView shopHistoryGrid;

    /**
     * Created once in initPopup; ShowPopupClickListener shows it, and the two option listeners
     * dismiss it and relabel filterButton.
     */
    PopupWindow filterPopup;
    TextView filterButton;

    private TextView goodsOption;
    private TextView shopOption;

    /**
     * Read by the history click listeners, which look up the clicked keyword by its position in
     * these adapters.
     */
    ShopSearchHistoryAdapter shopHistoryAdapter;
    ProductSearchHistoryAdapter productHistoryAdapter;

    List<CountryModels> countries = new ArrayList<CountryModels>();


    private LinearLayout historyLayout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);

        productHistoryGrid = (GridView) findView(R.id.product_history_grid);
        shopHistoryGrid = (GridView) findView(R.id.shop_history_grid);

        final EditText editText = (EditText) findView(R.id.editText);
        historyLayout = (LinearLayout) findViewById(R.id.layout_history);

        editText.setOnEditorActionListener(this);

        findView(R.id.btn_back).setOnClickListener(new BackClickListener(SearchActivity.this));

        productHistoryAdapter = new ProductSearchHistoryAdapter(this, SearchActivity.this);
        shopHistoryAdapter = new ShopSearchHistoryAdapter(this, SearchActivity.this);

        productHistoryGrid.setAdapter(productHistoryAdapter);
        shopHistoryGrid.setAdapter(shopHistoryAdapter);

        productHistoryGrid.setOnItemClickListener(new ProductHistoryClickListener(SearchActivity.this));
        shopHistoryGrid.setOnItemClickListener(new ShopHistoryClickListener(SearchActivity.this));

        // initPopup runs after setContentView because it looks up filterButton in the content
        // layout.
        initPopup();
    }

    @Override
    protected void initData() {

        ArrayList<String> lst = new ArrayList<String>();
        // Each grid is replaced only when ProductApi returns a non-null history; on null that grid
        // keeps what it showed before.
        if (ProductApi.getInstance().getSearchHistory() != null) {
            Collections.addAll(lst, ProductApi.getInstance().getSearchHistory());
            productHistoryAdapter.replaceAll(lst);
        }

        ArrayList<String> shopLst = new ArrayList<String>();
        if (ProductApi.getInstance().getSellerHistory() != null) {
            Collections.addAll(shopLst, ProductApi.getInstance().getSellerHistory());
            shopHistoryAdapter.replaceAll(shopLst);
        }
    }

    public void initPopup() {
        // 初始化 filterButton
        filterButton = (TextView) findViewById(R.id.textView14);

        // 初始化 PopupWindow
        View popupView = getLayoutInflater().inflate(R.layout.view_filter, null);
        // The last argument makes the popup focusable, so it takes focus and key events while it
        // is shown.
        filterPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        // filterPopup点击外部区域时才可以隐藏 Popup
        filterPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 触摸拦截器不消费事件
        filterPopup.setTouchInterceptor(new PopupTouchListener(SearchActivity.this));

        // 给 filterButton 设置点击监听器
        filterButton.setOnClickListener(new ShowPopupClickListener(SearchActivity.this));

        // 给 popupView 中的按钮设置点击监听
        goodsOption = (TextView) popupView.findViewById(R.id.goods_option);
        // Each option listener sets searchType and relabels filterButton, so the label and the
        // mode of the next search change together.
        goodsOption.setOnClickListener(new SelectGoodsClickListener(SearchActivity.this));
        shopOption = (TextView) popupView.findViewById(R.id.shop_option);
        shopOption.setOnClickListener(new SelectShopClickListener(SearchActivity.this));
    }

    @Override
    public void onSuccess(Serializable data, int page, boolean isCache, Object tag) {

    }

    /**
     * Clears the stored histories in ProductApi first and then empties each grid by handing its
     * adapter an empty list.
     */
    public void onDeleteClick(View v) {

        Logger.logError("删除历史-");

        ProductApi.getInstance().emptySearchCache();

        productHistoryAdapter.replaceAll(new ArrayList<String>());

        ProductApi.getInstance().emptySellerCache();
        shopHistoryAdapter.replaceAll(new ArrayList<String>());

    }

    /**
     * 0 searches products and 1 searches shops; it starts at 0 and only the filter popup's option
     * listeners change it.
     */
    int searchType = 0;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; for any other action, or a blank keyword, false
        // is returned and nothing is opened.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            String keyword = v.getText().toString();
            if (!StringUtils.isBlank(keyword)) {
                ActivityNavigator.openSearchResult(this, keyword, searchType);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on each resume picks up the keyword the result screen adds to history once a
        // search returns a non-empty page.
        initData();
    }

}
