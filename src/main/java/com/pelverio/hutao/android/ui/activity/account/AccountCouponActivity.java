/*
 * Lists the user's coupons in pages of 12 inside a pull-to-refresh layout. Loads start only when
 * the stored OAuth token is longer than one character: initData asks for page 1, onPullDown resets
 * to page 1, and onPullUp advances pageNum. onSuccess reads loadMode to decide whether the
 * returned page replaces the adapter contents or is appended. It uses the page size to decide
 * whether more items may exist.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;
import android.widget.ListView;

import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CouponAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.CouponApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.CommonCouponsModels;
import com.pelverio.hutao.model.CouponsModel;

import java.io.Serializable;
import java.util.List;

/***
 * 优惠券列表
 *
 */
public class AccountCouponActivity extends BaseHutaoActivity implements PullNewLayoutListener { ListView listView;
    private View emptyView;
    private CouponAdapter couponAdapter;
    private PullToRefreshNewLayout refreshLayout;
    private byte unusedFlag = 0;
    String searchKey =  null;
    /**
     * 1-based page index sent to CouponApi; onPullUp increments it before loading and an empty
     * load-more response steps it back, never below 1.
     */
    private int pageNum = 1;

    /**
     * A response of exactly this many items enables load-more; fewer, for example 7, marks the
     * list as having no more items.
     */
    private final int pageSize = 12;
    /**
     * loadMode is -1 for the first load, 0 for pull-down and 1 for load-more, and onSuccess
     * replaces or appends according to it.
     */
    private int loadMode = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_coupon_list);

        listView = (ListView)findViewById(R.id.coupons_list);

        couponAdapter = new CouponAdapter(this);
        listView.setAdapter(couponAdapter);

        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Both pulls are off at first; the first non-empty response enables pull-down refresh, and
        // load-more stays off until a full page arrives.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);

        emptyView = findView(R.id.empty_view);
        emptyView.setVisibility(View.INVISIBLE);

        ((MainTitleView) findView(R.id.title_view)).setOnTitleClickLisener(new CouponActionListener(this));
    }

    @Override
    protected void initData() {
       // A null token or one of length 0 or 1 skips the request, so the list and emptyView stay as
       // initView left them.
       if (UserPrefs.getInstance().getOauthToken()!=null&&UserPrefs.getInstance().getOauthToken().length()>1){
        String oauthToken = UserPrefs.getInstance().getOauthToken();
        String oauthTokenSecret = UserPrefs.getInstance().getOauthTokenSecret();
        CouponApi.getInstance().loadCouponList(this, pageNum);
       }
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {
        loadMode = 0;
        pageNum = 1;
        loadData();
    }

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {
        //处理回调
        CommonCouponsModels commonModel = (CommonCouponsModels) returnValue;
        // Every response reaching this callback is read as a coupon page, whatever its action.
        List<CouponsModel> couponsList = commonModel.getData();
        // An empty or null page leaves the list untouched and only ends a pending load-more.
        if(!CollectionUtils.isEmpty(couponsList)){
            Logger.logError("aa"+returnValue);
            refreshLayout.setCanRefresh(true);
            if(couponsList!=null && couponsList.size()==pageSize){
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreItem(false);
            }else{
                refreshLayout.setNoMoreItem(true);
            }
            // The refresh and load-more finish calls each sit in the branch of the mode that
            // started them, so each gesture's indicator is stopped only by its own response.
            if(loadMode==0){
                refreshLayout.refreshFinish(0);
                couponAdapter.replaceAll(couponsList);
            }else if(loadMode==1){
                if(couponsList==null || couponsList.size()==0){
                    if(pageNum>1){
                        pageNum--;
                    }
                }
                refreshLayout.loadMoreFinish(0);
                if(couponsList!=null){
                    couponAdapter.addAll(couponsList);
                }
            }else{
                couponAdapter.replaceAll(couponsList);
            }
        }else if(loadMode==1){
            // Example: after pulling up to page 3, an empty response steps pageNum back to 2, so
            // the next pull-up asks for page 3 again.
            if(pageNum>1){
                pageNum--;
            }
            refreshLayout.loadMoreFinish(0);
        }
    }

    /**
     * 上拉加载新数据方法
     */
    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        loadMode = 1;
        pageNum++;
        //加载数据
        loadData();
    }


    public void loadData() {
        Logger.logError("loading Data"+pageNum);

        if (UserPrefs.getInstance().getOauthToken()!=null&&UserPrefs.getInstance().getOauthToken().length()>1) {
            String oauthToken = UserPrefs.getInstance().getOauthToken();
            String oauthTokenSecret = UserPrefs.getInstance().getOauthTokenSecret();
            CouponApi.getInstance().loadCouponList(this, pageNum);
            }
    }


}
