/*
 * Paged product list for one seller, chosen by the intent's "seller_id" extra and titled from its
 * "title" extra. initData requests page 1, pull-down clears the list and reloads page 1, and
 * pull-up requests the next page, each through ProductApi with this activity as the callback.
 * onSuccess appends each non-empty page to products and hands the whole list to the adapter, while
 * loadMode tells it which pull animation to finish.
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
 * 满足条件的商品列表
 */
public class SearchResultByConditionActivity extends BaseHutaoListActivity implements
        AdapterView.OnItemClickListener, PullNewLayoutListener {

    MainTitleView titleView;

    ListView listView;
    ProductGridAdapter categoryAdapter;

    private PullToRefreshNewLayout refreshLayout;
    private View emptyView;

    private int pageIndex = 1;
    /**
     * A page of exactly 20 items leaves pull-up enabled; a shorter page marks the seller's list as
     * ended.
     */
    private final int pageSize = 20;

    /**
     * Accumulates every page loaded since the last pull-down; the adapter always receives this
     * whole list.
     */
    private List<BaseProdectModel> products = new ArrayList<BaseProdectModel>();
    /**
     * -1 before any pull, 0 for a pull-down and 1 for a pull-up; onSuccess branches on it.
     */
    private int loadMode = -1;

    /**
     * Read once in initData and sent with every later page request.
     */
    String sellerId;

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

        // Emptied before the request so the reloaded page 1 does not land after the old items.
        products.clear();
        categoryAdapter.replaceAll(products);

        loadMode = 0;
        pageIndex = 1;

        ProductApi.getInstance().loadBySellerId(this, sellerId, pageIndex);

    }

    @Override
    public void onSuccess(Serializable data, int page, boolean isCache, Object tag) {

        List<BaseProdectModel> lst = (List<BaseProdectModel>) data;
        // A null or empty page only finishes the pending pull and leaves the list unchanged; after
        // a pull-up, pageIndex steps back, from 3 to 2 for example, so the next pull-up asks for
        // page 3 again.
        if (CollectionUtils.isEmpty(lst)) {
            if (loadMode == 0) {
                refreshLayout.refreshFinish(0);
            } else if (loadMode == 1) {
                refreshLayout.loadMoreFinish(0);
                if (pageIndex > 1) pageIndex--;
            }
            return;
        }

        // Pull-down is disabled in initView and enabled here, once a page with items has arrived.
        refreshLayout.setCanRefresh(true);

        if (lst != null && lst.size() == pageSize) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setNoMoreItem(false);
        } else {
            refreshLayout.setNoMoreItem(true);
        }

        // Pull-down: products was cleared in onPullDown, so it now holds only the fresh first
        // page.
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
            // First load: the first page fills the empty list and the adapter.
            products.addAll(lst);
            categoryAdapter.replaceAll(products);
        }
    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {

        loadMode = 1;
        // Stepped back in onSuccess only when the page comes back empty.
        pageIndex++;

        ProductApi.getInstance().loadBySellerId(this, sellerId, pageIndex);
    }


    @Override
    protected void initView() {

        setContentView(R.layout.activity_search_category);

        refreshLayout = (PullToRefreshNewLayout) findView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        // Pull-down starts disabled and is turned on only by onSuccess after a non-empty page.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);

        emptyView = findView(R.id.layout_empty);
        emptyView.setVisibility(View.INVISIBLE);

        titleView = (MainTitleView) findView(R.id.void_test);
        listView = (ListView) findView(R.id.listView);
        listView.setOnItemClickListener(SearchResultByConditionActivity.this);
        categoryAdapter = new ProductGridAdapter(this);
        listView.setAdapter(categoryAdapter);
    }


    @Override
    protected void initData() {

        sellerId = getIntent().getStringExtra("seller_id");
        String title = getIntent().getStringExtra("title");

        titleView.setCenter(title);

        // pageIndex is still 1 here, so the first request is for page 1.
        ProductApi.getInstance().loadBySellerId(this, sellerId, pageIndex);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Opens the detail screen for the product at the clicked position in the adapter.
        ActivityNavigator.openProduceDetailFromContext(SearchResultByConditionActivity.this, categoryAdapter.getItem(position));
    }
}
