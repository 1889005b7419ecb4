/*
 * Paged product list for a category, titled from the intent's "title" extra and loaded by its
 * "rId" extra. initData requests the first page, pull-down resets pageIndex to 1 and pull-up
 * advances it, and each request goes through ProductApi with this activity as the callback.
 * onSuccess uses loadMode to decide whether the page replaces the adapter's contents or is added
 * to them. A page of exactly pageSize items leaves pull-up enabled; a shorter page marks the list
 * as ended.
 */
package com.pelverio.hutao.android.ui.activity.search;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.base.platform.util.Logger;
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

public class SearchCategoryActivity extends BaseHutaoListActivity implements
        AdapterView.OnItemClickListener, PullNewLayoutListener {

    MainTitleView titleView;

    ListView listView;
    ProductGridAdapter categoryAdapter;

    private PullToRefreshNewLayout refreshLayout;
    private View emptyView;

    private int pageIndex = 1;
    /**
     * A full page is taken to mean more may follow: 10 items enables pull-up, while 7 marks the
     * end of the list.
     */
    private final int pageSize = 10;
    /**
     * -1 is the first load, 0 is a pull-down refresh and 1 is a pull-up load more. onSuccess
     * picks its branch from this value.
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


    List<BaseProdectModel> products = new ArrayList<BaseProdectModel>();

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {
        // pageIndex goes back to 1 so the refresh starts over from the first page instead of the
        // last one loaded.
        loadMode = 0;
        pageIndex = 1;
        requestPage();
    }

    @Override
    public void onSuccess(Serializable data, int page, boolean isCache,
                               Object tag) {

        // Only list results are handled; any other data leaves the list and the refresh layout as
        // they are.
        if (data instanceof List) {
            products.clear();
            products = (List<BaseProdectModel>) data;

            refreshLayout.setCanRefresh(true);

            if (products != null && products.size() == pageSize) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreItem(false);
            } else {
                refreshLayout.setNoMoreItem(true);
            }

            // Pull-down: the refresh animation is finished and the new first page replaces
            // whatever the adapter held.
            if (loadMode == 0) {
                refreshLayout.refreshFinish(0);
                categoryAdapter.replaceAll(products);
                products.clear();
            } else if (loadMode == 1) {
                // An empty pull-up reply steps pageIndex back so the next pull-up asks for the
                // same page again: at page 3 an empty reply sets it to 2, and the next pull-up
                // requests 3 once more.
                if ((products == null || products.size() == 0) && pageIndex > 1)
                    pageIndex--;

                refreshLayout.loadMoreFinish(0);
                if (products != null) {
                    // Pull-up pages are added after the items already shown rather than replacing
                    // them.
                    categoryAdapter.addAll(products);
                    products.clear();
                }
            }else {
            // First load, with loadMode still -1: the page fills the adapter.
            categoryAdapter.replaceAll(products);
                products.clear();
            }

        }

    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        loadMode = 1;
        // The index moves forward before the request, because requestPage sends whatever pageIndex
        // holds.
        pageIndex++;
        requestPage();
    }


    @Override
    protected void initView() {

        setContentView(R.layout.activity_search_category);

        titleView = (MainTitleView) findView(R.id.void_test);


        listView = (ListView) findView(R.id.listView);
        listView.setOnItemClickListener(this);
        categoryAdapter = new ProductGridAdapter(this);
        listView.setAdapter(categoryAdapter);


        refreshLayout = (PullToRefreshNewLayout) findView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setCanRefresh(true);
        refreshLayout.setNoMoreItem(true);
        emptyView = findView(R.id.layout_empty);
        emptyView.setVisibility(View.INVISIBLE);


    }


    @Override
    protected void initData() {

        // pageIndex is below 2 only until a pull-up has advanced it, so initData sets the title
        // and requests page 1 only in that state.
        if (pageIndex < 2) {

            Logger.logError("pageer" + pageIndex);

            String title = getIntent().getStringExtra("title");
            titleView.setCenter(title);

            String cid = getIntent().getStringExtra("cId");
            String rid = getIntent().getStringExtra("rId");
            ProductApi.getInstance().setProductListsByCatAgain(this, rid,pageIndex);

        }

    }

    /**
     * Shared by pull-down and pull-up; callers set loadMode and pageIndex first, since the request
     * carries only the page number and onSuccess reads loadMode.
     */
    public void requestPage() {

        Logger.logError("pageer" + pageIndex);

        String cid = getIntent().getStringExtra("cId");
        String rid = getIntent().getStringExtra("rId");
        ProductApi.getInstance().setProductListsByCatAgain(this, rid,pageIndex);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the adapter's item at the clicked position.
        ActivityNavigator.openProduceDetailFromContext(SearchCategoryActivity.this, categoryAdapter.getItem(position));
    }


    @Override
    public void onResume() {
        super.onResume();

        products.clear();
    }


}
