/*
 * Shows the special-recommendation topic list and opens an article when a row is tapped. initView
 * binds the views and takes the title from the intent. initData attaches an empty adapter and
 * requests the list, and onRefresh and onLoadMore request the same list again after setting
 * loadState. Each successful response replaces the adapter contents whole, and finishRefreshOrLoad
 * receives loadState on both success and failure.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.SpecialRecommendAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.SpecialRecommandListModel;
import com.pelverio.hutao.model.SpecialRecommandModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotTopicActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener,PullRefreshListener,ScrollListener {

    private MainTitleView titleView;// 标题栏

    private PullToRefreshLayout refreshLayout;// 下拉刷新控件
    private ListView listView; // 专题列表

    /**
     * Keeps the last gesture's value after its response arrives; nothing sets it back to 0, so
     * later callbacks see that value.
     */
    private byte loadState = 0;// 0初始，1下拉，2上拉

    private View footerView;// 底部加载更多

    private SpecialRecommendAdapter adapter;

    private String title;// 专题title

    private List<SpecialRecommandModel> topics;

    @Override
    public void onSuccess(Serializable response, int type, boolean fromCache, Object tag) {
        // Success passes 0 and onFailure passes 1, each with loadState (0 initial, 1 pull down, 2
        // load more).
        finishRefreshOrLoad(0,refreshLayout,loadState);
        SpecialRecommandListModel model = (SpecialRecommandListModel)response;
        // The returned list replaces the adapter contents whole. The request carries no page
        // number, so refresh and load-more receive the list in the same form as the first load.
        adapter.replaceAll(model.getData());
    }

    @Override
    public void onFailure(Exception e) {
        super.onFailure(e);
        finishRefreshOrLoad(1,refreshLayout,loadState);
    }

    @Override
    public void onRefresh() {
        loadState = 1;
        ForumApi.getInstance().loadSpecialRecommandList(this);
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_hot_topic);
        titleView = (MainTitleView)findViewById(R.id.topic_title_view);
        titleView.setOnTitleClickLisener(this);
        title = getIntent().getStringExtra("title");
        titleView.setCenter(title);
        listView = (ListView)findViewById(R.id.topic_list);
        refreshLayout = (PullToRefreshLayout)findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        footerView = findView(R.id.load_more_view);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter is attached with an empty list before the request, so the list view already
        // has an adapter while the first response is pending.
        topics = new ArrayList<>();
        adapter = new SpecialRecommendAdapter(this);
        adapter.replaceAll(topics);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ForumApi.getInstance().loadSpecialRecommandList(this);
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollStopped() {

    }

    @Override
    public void onLoadMore() {
        loadState = 2;
        ForumApi.getInstance().loadSpecialRecommandList(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly, which holds because no header view is added to
        // this list; the row's id goes to the article-detail screen.
        ActivityNavigator.openArticleDetail(this,adapter.getItem(position).getId());
    }
}
