/*
 * Shows a paged grid of the products in the category passed in the "cate" extra, ten to a page.
 * initData sends page 1, and each pull-down or pull-up sets refreshMode and page before
 * loadProducts sends the same request. onSuccess replaces the grid on the first load and on
 * pull-down, appends on pull-up, and lets pull-up continue only after a full page. onFailure steps
 * page back where needed and puts an error view in place of the grid's empty view. The cart badge
 * is recomputed on every resume, and tapping a product opens its detail.
 */
package com.pelverio.hutao.android.ui.activity.globalsell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.framwork.exc.BadSeverExcetion;
import com.base.framwork.exc.NoConnectExctption;
import com.base.framwork.exc.TimeOutException;
import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ProductAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.exception.NullDataException;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CategoryModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.List;

/**
 * 全球购
 */
public class GlobalSellItemDetailListActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener, PullNewLayoutListener {
    /**
     * showErrorView swaps its empty view on each failure.
     */
    GridView gridView;

    private PullToRefreshNewLayout refreshLayout;

    CategoryModel category;

    /**
     * Its contents are replaced on the first load and on pull-down, and extended on pull-up.
     */
    ProductAdapter adapter;

    TextView cartCountView;

    private View emptyView;

    private byte loadState = 0;

    /**
     * The 1-based page sent with each request. A pull-down resets it to 1, a pull-up raises it,
     * and it steps back when that pull-up brings nothing or fails.
     */
    private int page = 1;

    /**
     * A response holding exactly this many items is read as "more may follow": ten items allow
     * another pull-up, while seven mark the end.
     */
    private final int pageSize = 10;

    // 0: pull-down refresh, 1: load more, -1: initial load
    private int refreshMode = -1;

    /**
     * A null or one-character token means logged out, and the local cart count is used. Otherwise
     * the "unReadShoppingCar" preference is used, and a count of 0 hides the badge.
     */
    private void updateCartCount() {
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            //未登录，使用本地保存的购物车下标个数
            int count = ShopCartManager.getInstance().getCartCount();
            Logger.logError("count!!!!!!!!" + count);
            cartCountView.setText(count == 0 ? "" : "" + count);
            cartCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            cartCountView.setText(count == 0 ? "" : "" + count);
        } else {
            // parseInt throws NumberFormatException unless the preference holds a decimal integer.
            int count = Integer.parseInt(PreferenceStore.getInstance().getString("unReadShoppingCar"));
            Logger.logError("count!!!!!!!!" + count);
            cartCountView.setText(count == 0 ? "" : "" + count);
            cartCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_global_sell_item);
        //获取下级分类
        category = (CategoryModel) getIntent().getSerializableExtra("cate");
        gridView = (GridView) findView(R.id.sell_item_grid);
        MainTitleView titleView = (MainTitleView) findView(R.id.title_view);
        titleView.setCenter(category.getName());
        cartCountView = (TextView) findView(R.id.global_cart_count_txt);
        adapter = new ProductAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        //refresh
        refreshLayout = (PullToRefreshNewLayout) findView(R.id.pull_refresh_view);
        refreshLayout.setOnRefreshListener(this);
        // Pull-down stays off and load-more stays marked finished until a response arrives.
        // onSuccess turns refresh on, and clears the finished mark only for a full page.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        emptyView = findView(R.id.ll_empty_tip);
        emptyView.setVisibility(View.INVISIBLE);
        findView(R.id.iv_global_cart).setOnClickListener(new GlobalSellItemDetailClickListener(this));
    }

    /**
     * refreshMode is still -1 here, so the answer replaces the adapter contents.
     */
    @Override
    protected void initData() {
        Logger.logError("paghe" + page);
        Logger.logError("model.getid" + category.getId());
        ProductApi.getInstance().setProductListsByCat(this, category.getId(), page);
    }

    /**
     * Sends the same request as initData with the current page. Callers must set refreshMode and
     * page first, since onSuccess reads both when the answer arrives.
     */
    public void loadProducts() {
        Logger.logError("paghe" + page);
        Logger.logError("model.getid" + category.getId());
        ProductApi.getInstance().setProductListsByCat(this, category.getId(), page);
    }


    @Override
    public void onSuccess(Serializable data, int type, boolean isSuccess, Object reqeustDataObject) {
        // Only list payloads are handled, and any other payload leaves the grid and the pull
        // indicators as they were.
        if (data instanceof List) {
            List<BaseProdectModel> products = (List<BaseProdectModel>) data;
            refreshLayout.setCanRefresh(true);

            if (products != null && products.size() == pageSize) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreItem(false);
            } else {
                refreshLayout.setNoMoreItem(true);
            }

            if (refreshMode == 0) {
                refreshLayout.refreshFinish(0);
                Logger.logError("size----343434--------" + products.size());
                adapter.replaceAll(products);
            } else if (refreshMode == 1) {
                // If page 3 comes back empty, page returns to 2, so the next pull-up asks for page
                // 3 again.
                if ((products == null || products.size() == 0) && page > 1) {
                    page--;
                }
                refreshLayout.loadMoreFinish(0);
                if (products != null) {
                    Logger.logError("size---112--------" + products.size());
                    adapter.addAll(products);
                }
            } else {
                Logger.logError("size-----555-----" + products.size());
                adapter.replaceAll(products);
            }

        }
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout pullToRefreshLayout) {
        refreshMode = 0;
        // Restarting at 1 drops the pages loaded by pull-ups, which matches replaceAll in
        // onSuccess.
        page = 1;
        loadProducts();
    }

    @Override
    public void onPullUp(PullToRefreshNewLayout pullToRefreshLayout) {
        refreshMode = 1;
        // This is incremented before the request. onSuccess undoes it when the page comes back
        // empty.
        page += 1;
        loadProducts();
    }


    @Override
    public void onFailure(Exception error) {
        super.onFailure(error);
        // An empty page is answered by onSuccess too, which finishes the pull and steps page back.
        if (refreshMode == 0 && !(error instanceof NullDataException)) {
            refreshLayout.refreshFinish(1);
        } else if (refreshMode == 1 && !(error instanceof NullDataException)) {
            // Keeps page at least 1: a failed pull-up for page 4 leaves page at 3.
            if (page > 1) {
                page--;
            }
            refreshLayout.loadMoreFinish(1);
        }
        // Runs for every failure, including the first load, where refreshMode is -1 and no
        // indicator is finished.
        showErrorView(error);
    }

    /**
     * The error view is built from include_loading_empty_list. Timeout, no-connection and
     * bad-server errors get the network image and text. NullDataException gets the empty-result
     * image and text. Other exceptions keep the layout's defaults. It takes the place of the one
     * shown before, beside the grid, and shows while the grid is empty.
     */
    public synchronized void showErrorView(Exception ex) {
        View errView = getLayoutInflater().inflate(R.layout.include_loading_empty_list, null);
        // Inflating with a null parent drops the layout's own root parameters, so full-size
        // parameters are set here.
        errView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView image = (ImageView) findView(errView, R.id.tip_load_empty_list_image);
        TextView text = (TextView) findView(errView, R.id.tip_txt);
        if (ex instanceof TimeOutException || ex instanceof NoConnectExctption || ex instanceof BadSeverExcetion) {
            image.setImageResource(R.drawable.ic_wommal);
            text.setText("网络不好啊");
        }
        if (ex instanceof NullDataException) {
            image.setImageResource(R.drawable.ic_empty);
            text.setText("没有找到结果");
        }
        ((ViewGroup) gridView.getParent()).removeView(gridView.getEmptyView());
        ((ViewGroup) gridView.getParent()).addView(errView);
        gridView.setEmptyView(errView);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCartCount();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // GridView has no header rows, so the position indexes the adapter directly.
        BaseProdectModel product = adapter.getItem(position);
        ActivityNavigator.openProduceDetailFromContext(this, product);

    }
}
