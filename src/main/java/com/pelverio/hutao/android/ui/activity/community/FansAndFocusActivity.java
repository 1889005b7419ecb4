/*
 * Shows a paged list of a user's fans, or of the users they follow, for either the signed-in user
 * or another user, and keeps it current through pull-down refresh and pull-up loading. initData
 * reads the intent extras, sets the title and requests page 1. onPullDown and onPullUp set
 * refreshMode and page, then issue the same kind of request. onSuccess appends each returned page
 * to entities and hands the whole list to the adapter. isMe picks the request: another user's list
 * goes through loadFollowFansList with userId, and one's own through loadFollowFans.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.FansAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.FansAndFollowModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FansAndFocusActivity extends BaseHutaoActivity implements PullNewLayoutListener {

    /**
     * 当前展示模式，0粉丝，1关注
     */
    private int mode = 0;

    /**
     * 传递过来的用户id
     */
    private String userId;

    /**
     * 标示该用户是否是自己
     */
    private int isMe = 0;

    /**
     * 上拉加载更多的view
     */
    private View loadMoreView;

    /**
     * 空View的展示
     */
    private View emptyView;

    /**
     * 标题栏
     */
    private MainTitleView titleView;

    /**
     * 粉丝或关注列表
     */
    private ListView listView;

    /**
     * Every update goes through replaceAll with the whole entities list, so entities has to be
     * changed first for the screen to match.
     */
    FansAdapter adapter;

    /**
     * 粉丝或关注的实体集合
     */
    private List<FansAndFollowModel.FansAndFollowEntity> entities = new ArrayList<FansAndFollowModel.FansAndFollowEntity>();

    private PullToRefreshNewLayout refreshLayout;

    /**
     * 当前的页数
     */
    private int page = 1;

    /**
     * 每页数据大小
     */
    private int pageSize = 20;

    /**
     * 当前的刷新方式
     */
    private int refreshMode = -1;


    /**
     * Broadcasts the entity's user id under the key "user_id" and its follow flag under
     * "follow_status" to every receiver registered for this action; both values are read from the
     * entity at the moment of the call.
     */
    void sendFollowStatusBroadcast(FansAndFollowModel.FansAndFollowEntity entity){
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.follow.status");
        intent.putExtra("user_id",entity.getUser_id());
        intent.putExtra("follow_status",entity.getIs_follow());
        sendBroadcast(intent);
    }


    /**
     * Clears the list before the request, so the response can be appended to an empty list.
     * refreshMode 0 makes onSuccess call refreshFinish.
     */
    @Override
    public void onPullDown(PullToRefreshNewLayout refreshLayout) {
        entities.clear();
        adapter.replaceAll(entities);
        refreshMode = 0;
        page = 1;
        // The same four-way choice of request appears in initData and onPullUp, so a new mode or
        // owner case has to be added in all three places, or a pull would fetch a different list
        // than the first load.
        if (mode == 0){//粉丝
            if (isMe == 0) {//别人的粉丝
                ForumApi.getInstance().loadFollowFansList(this,"fans",userId,page);
            }else{//自己的粉丝
                ForumApi.getInstance().loadFollowFans(this,"fans",page);
            }
        }else{//关注
            if (isMe == 0){
                ForumApi.getInstance().loadFollowFansList(this,"follow",userId,page);
            }else{
                ForumApi.getInstance().loadFollowFans(this,"follow",page);
            }
        }
    }


    @Override
    public void onSuccess(Serializable response, int type, boolean fromCache, Object tag) {
        // getFollowFans answers the own-list request and getFollowFansList answers the other-user
        // request. Both carry a FansAndFollowModel and are handled by identical code, so a change
        // to one branch belongs in the other too.
        if (type == HttpConfig.getFollowFans.getType()) {
            FansAndFollowModel model = (FansAndFollowModel) response;
            if (model.isResult()) {
                List<FansAndFollowModel.FansAndFollowEntity> models = model.getData();
                if (!CollectionUtils.isEmpty(models)) {
                    // Pull-down stays disabled until a page with rows arrives, so a first load
                    // that comes back empty cannot be retried by pulling.
                    refreshLayout.setCanRefresh(true);
                    // A page of exactly pageSize rows means more may follow, so load-more is
                    // enabled; a shorter page is taken as the last. With pageSize 20, 20 rows give
                    // setNoMoreItem(false) and 13 rows give true. A last page of exactly 20
                    // therefore allows one more pull-up, which comes back empty.
                    if (models != null && models.size() == pageSize) {
                        loadMoreView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }
                    // All three modes append to entities. Pull-down still yields a fresh list
                    // because onPullDown emptied it before the request, and the initial load
                    // (refreshMode -1) has no running indicator to finish.
                    if (refreshMode == 0) {// 下拉加载
                        refreshLayout.refreshFinish(0);
                        entities.addAll(models);
                        adapter.replaceAll(entities);
                    } else if (refreshMode == 1) {// 上拉加载
                        refreshLayout.loadMoreFinish(0);
                        entities.addAll(models);
                        adapter.replaceAll(entities);
                    } else {//初始化加载
                        entities.addAll(models);
                        adapter.replaceAll(entities);
                    }
                } else{
                    // An empty page or a failed result stops whichever indicator is running and
                    // steps page back. If onPullUp moved page from 2 to 3 and page 3 came back
                    // empty, page returns to 2, so the next pull-up asks for 3 again.
                    finishPull();
                    if (page > 1){
                        page--;
                    }
                    // The empty view appears only when nothing at all has been loaded; a later
                    // page that fails leaves the earlier rows on screen.
                    if (CollectionUtils.isEmpty(entities)){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            } else{
                finishPull();
                if (page > 1){
                    page --;
                }
                if (CollectionUtils.isEmpty(entities)){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (type == HttpConfig.getFollowFansList.getType()){
            FansAndFollowModel model = (FansAndFollowModel) response;
            if (model.isResult()){
                List<FansAndFollowModel.FansAndFollowEntity> models = model.getData();
                if (!CollectionUtils.isEmpty(models)){
                    refreshLayout.setCanRefresh(true);
                    if (models != null && models.size() == pageSize){
                        loadMoreView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    }else{
                        refreshLayout.setNoMoreItem(true);
                    }
                    if (refreshMode == 0){//下拉刷新
                        refreshLayout.refreshFinish(0);
                        entities.addAll(models);
                        adapter.replaceAll(entities);
                    }else if (refreshMode == 1){//上拉加载
                        refreshLayout.loadMoreFinish(0);
                        entities.addAll(models);
                        adapter.replaceAll(entities);
                    }else{//初始化加载
                        entities.addAll(models);
                        adapter.replaceAll(entities);
                    }
                }else{
                    finishPull();
                    if (page > 1){
                        page--;
                    }
                    if (CollectionUtils.isEmpty(entities)){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                finishPull();
                if (page > 1){
                    page--;
                }
                if (CollectionUtils.isEmpty(entities)){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * For the initial load refreshMode is still -1, so no indicator is finished; each indicator is
     * stopped only after its own gesture.
     */
    private void finishPull() {
        if (refreshMode == 0) {
            refreshLayout.refreshFinish(0);
        } else if (refreshMode == 1) {
            refreshLayout.loadMoreFinish(0);
        }
    }

    /**
     * page is raised before the request. onSuccess lowers it again if the page comes back empty
     * or the result fails.
     */
    @Override
    public void onPullUp(PullToRefreshNewLayout refreshLayout) {
        refreshMode = 1;
        page++;
        if (mode == 0){// 粉丝
            if (isMe == 0) { //别人的粉丝
                ForumApi.getInstance().loadFollowFansList(this,"fans",userId,page);
            }else{
                ForumApi.getInstance().loadFollowFans(this,"fans",page);
            }
        }else{//关注
            if (isMe == 0){//别人的关注
                ForumApi.getInstance().loadFollowFansList(this,"follow",userId,page);
            }else{
                ForumApi.getInstance().loadFollowFans(this,"follow",page);
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fans_and_focus);
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        // Both gestures start locked, with pull-down disabled and setNoMoreItem true; onSuccess
        // changes both once a non-empty page arrives.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        loadMoreView = findView(R.id.load_more_view);
        loadMoreView.setVisibility(View.INVISIBLE);
        titleView = findView(R.id.topic_title_view);
        emptyView = findViewById(R.id.empty_view);
        listView = findView(R.id.fans_list);
        adapter = new FansAdapter(this);
        adapter.setListener(new FansFollowActionListener(this));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // isMe and flag default to 0 when absent, so an intent without them opens another user's
        // fans list. That path sends the userId extra, which is null if it was not passed.
        // titleView is assigned in initView, so this has to run after initView.
        userId = getIntent().getStringExtra("userId");
        isMe = getIntent().getIntExtra("isMe",0);
        mode = getIntent().getIntExtra("flag",0);
        if (mode == 0){//粉丝界面
            if (isMe == 0){ //别人的
                titleView.setCenterTitle(getResources().getString(R.string.fans));
                ForumApi.getInstance().loadFollowFansList(this,"fans",userId,page);
            }else{
                titleView.setCenterTitle(getResources().getString(R.string.my_fans));
                ForumApi.getInstance().loadFollowFans(this,"fans",page);
            }
        }else{ //关注界面
            if (isMe == 0){//别人的
                titleView.setCenterTitle(getResources().getString(R.string.follow));
                ForumApi.getInstance().loadFollowFansList(this,"follow",userId,page);
            }else{
                titleView.setCenterTitle(getResources().getString(R.string.my_follow));
                ForumApi.getInstance().loadFollowFans(this,"follow",page);
            }
        }
    }
}
