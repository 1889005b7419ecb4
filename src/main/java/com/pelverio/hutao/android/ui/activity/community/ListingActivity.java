/*
 * Shows a paged list of official articles with pull-down refresh and pull-up load-more, and opens
 * the listing detail for a tapped row. initData requests page 1, onPullDown restarts at page 1
 * with an empty list, and onPullUp asks for the next page. onSuccess appends each non-empty page
 * to articles and hands the whole list to the adapter. loadState tells onSuccess which indicator
 * to stop: -1 for the first load, 0 for pull-down and 1 for pull-up.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ArticleListAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.ArticleListModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListingActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener,PullNewLayoutListener {

    private ListView listView;

    private PullToRefreshNewLayout refreshLayout;

    private ArticleListAdapter adapter;

    List<ArticleListModel> articles = new ArrayList<>();

    private int page = 1;// 当前加载页数

    private int pageSize = 20;

    private int loadState = -1;

    private View loadingView;// 底部加载更多视图

    /**
     * Clears the list and restarts at page 1. loadState 0 makes onSuccess finish the refresh
     * indicator.
     */
    @Override
    public void onPullDown(PullToRefreshNewLayout refreshLayout) {
        articles.clear();
        adapter.replaceAll(articles);
        loadState = 0;
        page=1;
        ForumApi.getInstance().loadOfficialArticleList(this,page);
    }

    @Override
    public void onSuccess(Serializable response, int type, boolean fromCache, Object tag) {
        if (type == HttpConfig.getArticleList.getType()){
            // This response type is cast straight to a list of ArticleListModel, so the request
            // must deliver a List rather than a wrapper model.
            List<ArticleListModel> models = (List<ArticleListModel>)response;
            if (!CollectionUtils.isEmpty(models)){
                refreshLayout.setCanRefresh(true);
                // A full page of 20 rows shows the footer and enables load-more, while fewer rows
                // mark the end. A last page of exactly 20 rows therefore allows one more pull-up,
                // which comes back empty.
                if (models != null && models.size() == pageSize){
                    loadingView.setVisibility(View.VISIBLE);
                    refreshLayout.setNoMoreItem(false);
                }else{
                    refreshLayout.setNoMoreItem(true);
                }
                if (loadState == 0){
                    refreshLayout.refreshFinish(0);
                    articles.addAll(models);
                    adapter.replaceAll(articles);
                }else if (loadState == 1){
                    refreshLayout.loadMoreFinish(0);
                    articles.addAll(models);
                    adapter.replaceAll(articles);
                }else{
                    articles.addAll(models);
                    adapter.replaceAll(articles);
                }
            }else{
                // If page 4 comes back empty, page returns to 3; the footer and the rows already
                // shown stay as they are.
                if (page > 1){
                    page--;
                }
                if (loadState == 0){
                    refreshLayout.refreshFinish(0);
                }else if (loadState == 1){
                    refreshLayout.loadMoreFinish(0);
                }
            }
        }
    }

    @Override
    public void onPullUp(PullToRefreshNewLayout refreshLayout) {
        loadState = 1;
        // page is raised before the request and lowered again in onSuccess if the page comes back
        // empty.
        page++;
        ForumApi.getInstance().loadOfficialArticleList(this,page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_listing);
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        // Pull-down starts disabled and is turned on only after onSuccess receives rows.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        loadingView = findView(R.id.load_more_view);
        loadingView.setVisibility(View.INVISIBLE);
        listView = findView(R.id.listing_list_view);
        listView.setOnItemClickListener(this);
        adapter = new ArticleListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ForumApi.getInstance().loadOfficialArticleList(this,page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from the list's own adapter and are cast to ArticleListModel, so the list
        // must hold only that type.
        Adapter adapter = parent.getAdapter();
        ArticleListModel model = (ArticleListModel)adapter.getItem(position);
        ActivityNavigator.openListingDetail(this,model.getId());
    }
}
