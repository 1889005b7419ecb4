/*
 * Shows paged results for a keyword, searching products when the intent's "flags" extra is 0 and
 * shops by seller name when it is 1. initData reads the keyword and mode and requests page 1;
 * pull-down clears the list and starts again from page 1, and pull-up asks for the next page. Each
 * reply arrives in onSuccess, which appends a non-empty page to products and hands the whole list
 * to the adapter. The keyword is passed to the matching history only when a page with results
 * comes back.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoListActivity;
import com.pelverio.hutao.android.ui.views.adapter.ProductGridAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果显示
 */
public class SearchResultActivity extends BaseHutaoListActivity implements AdapterView.OnItemClickListener, PullNewLayoutListener {

    /**
     * Read from the intent in initData and reused for every later page request.
     */
    String keyword;
    /**
     * 0 selects a product search and 1 a shop search by seller name; the switches send no request
     * for any other value.
     */
    int searchMode;

    MainTitleView titleView;

    ListView listView;
    ProductGridAdapter categoryAdapter;

    private PullToRefreshNewLayout refreshLayout;
    private View emptyView;

    private int pageIndex = 1;
    /**
     * A page of exactly 20 items leaves pull-up enabled; fewer items mark the end of the results.
     */
    private final int pageSize = 20;

    /**
     * Holds every item loaded since the last pull-down; the adapter is always handed this whole
     * list, not just the newest page.
     */
    private List<BaseProdectModel> products = new ArrayList<BaseProdectModel>();
    /**
     * -1 before any pull, 0 after a pull-down and 1 after a pull-up; onSuccess picks which pull to
     * finish from it.
     */
    private int loadMode = -1;

    @Override
    protected AbsListView getListView() {
        return listView;
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return categoryAdapter;
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {

        // The list and adapter are emptied before the request so page 1 is not appended to the old
        // results.
        products.clear();
        categoryAdapter.replaceAll(products);

        loadMode = 0;
        pageIndex = 1;

        switch (searchMode) {
            case 0:
                ProductApi.getInstance().loadProducts(this, keyword, pageIndex);
                break;
            case 1:
                ProductApi.getInstance().loadBySellerName(this, keyword, pageIndex);
                break;
        }

    }

    @Override
    public void onSuccess(Serializable data, int page, boolean isCache, Object tag) {

        List<BaseProdectModel> lst = (List<BaseProdectModel>) data;
        // A null or empty page only ends the pending pull: no history entry is added and the list
        // stays as it is. A pull-up that comes back empty steps pageIndex back, from 4 to 3 for
        // example, so the next pull-up asks for page 4 again.
        if (CollectionUtils.isEmpty(lst)) {
            if (loadMode == 0) {
                refreshLayout.refreshFinish(0);
            } else if (loadMode == 1) {
                refreshLayout.loadMoreFinish(0);
                if (pageIndex > 1) pageIndex--;
            }
            return;
        }

        // The keyword goes to the history that matches the search mode, so product keywords and
        // shop names fill separate grids on the search screen.
        if (searchMode == 0) {
            ProductApi.getInstance().addSearchHistory(keyword);
        } else if (searchMode == 1) {
            ProductApi.getInstance().addSellerHistory(keyword);
        }

        // Pull-down stays disabled from initView until this point, the first page that has
        // results.
        refreshLayout.setCanRefresh(true);

        if (lst != null && lst.size() == pageSize) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreItem(false);
        } else {
            refreshLayout.setNoMoreItem(true);
        }

        // Pull-down: products was already emptied in onPullDown, so after addAll it holds only the
        // new first page.
        if (loadMode == 0) {
            refreshLayout.refreshFinish(0);
            products.addAll(lst);
            categoryAdapter.replaceAll(products);
        } else if (loadMode == 1) {
            refreshLayout.loadMoreFinish(0);
            if (lst == null || lst.isEmpty()) {
                if (pageIndex > 1) pageIndex--;
            } else {
                products.addAll(lst);
                categoryAdapter.replaceAll(products);
            }
        } else {
            // First load: the page goes into the empty list and fills the adapter.
            products.addAll(lst);
            categoryAdapter.replaceAll(products);
        }
    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {

        loadMode = 1;
        // The index moves forward before the request and is stepped back in onSuccess only
        // when the page comes back empty.
        pageIndex++;

        switch (searchMode) {
            case 0:
                ProductApi.getInstance().loadProducts(this, keyword, pageIndex);
                break;
            case 1:
                ProductApi.getInstance().loadBySellerName(this, keyword, pageIndex);
                break;
        }
    }

    @Override
    protected void initView() {
        // 初始化
        setContentView(R.layout.activity_search_category);

        refreshLayout = (PullToRefreshNewLayout) findView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);

        emptyView = findView(R.id.layout_empty);
        emptyView.setVisibility(View.INVISIBLE);

        titleView = (MainTitleView) findView(R.id.void_test);
        listView = (ListView) findView(R.id.listView);
        listView.setOnItemClickListener(SearchResultActivity.this);
        categoryAdapter = new ProductGridAdapter(this);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    protected void initData() {
        // flags defaults to 0 when the extra is missing, which makes the screen run a product
        // search.
        keyword = getIntent().getStringExtra("key");
        searchMode = getIntent().getIntExtra("flags", 0);

        titleView.setCenter(keyword);

        switch (searchMode) {
            case 0:
                ProductApi.getInstance().loadProducts(this, keyword, pageIndex);
                break;
            case 1:// 店铺
                ProductApi.getInstance().loadBySellerName(this, keyword, pageIndex);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityNavigator.openProduceDetailFromContext(SearchResultActivity.this, categoryAdapter.getItem(position));
    }
}
