/*
 * Shows one filtered, paged list of the user's orders, with pull-down refresh and pull-up load
 * more. onCreateView turns the type argument into filter parameters in requestParams and loads
 * page 1. onPullDown, onPullUp and reloadOrders reuse those parameters with a new page number.
 * Replies come back to onSuccess or onFailure, which read refreshMode and page to decide whether
 * to replace or append rows and how to finish the pull indicator. The orders list holds every row
 * loaded so far and is pushed whole to the adapter after each change.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.OrderAdapter2;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.CommonBaseOrderModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderFragment extends BaseHutaoFragment implements PullNewLayoutListener
{
    /**
     * A page with exactly pageSize rows means more may follow: 20 rows enables load more, and 19
     * or fewer ends it.
     */
    private final int pageSize = 20;
    private int page = 1;
    // 0: pull-down refresh, 1: load more, -1: initial load
    private int refreshMode = -1;
    
    /** 订单列表 **/
    private ListView orderListView;
    OrderAdapter2 orderAdapter;
    /**
     * Holds every row loaded so far across pages; the adapter always receives the whole list
     * through replaceAll.
     */
    private List<BaseOrderModel> orders = new ArrayList<BaseOrderModel>();
    
    private PullToRefreshNewLayout refreshLayout;
    private View loadMoreView;
    private LinearLayout emptyLayout;
    
    /**
     * Built once in onCreateView from orderType and sent unchanged with every page request.
     */
    private JSONObject requestParams;
    // 1,未付款，2，待发货，3，待收货，4，待评价，5，退款/售后'0'全部
    private int orderType;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_order, null);
        refreshLayout = (PullToRefreshNewLayout) findViewInView(view, R.id.refresh_content);
        refreshLayout.setOnRefreshListener(this);
        // 默认一次拉取截止
        refreshLayout.setCanRefresh(false);
        // Refresh and load more both stay off until the first successful reply enables them in
        // onSuccess.
        refreshLayout.setNoMoreItem(true);
        
        loadMoreView = findViewInView(view, R.id.loadmore_view);
        loadMoreView.setVisibility(View.INVISIBLE);
        
        emptyLayout = (LinearLayout) findViewInView(view, R.id.main_common_listbg);
        
        orderListView = (ListView) view.findViewById(R.id.list);
        orderListView.setOnItemClickListener(new OrderItemClickListener(this));
        
        orderAdapter = new OrderAdapter2(getActivity());
        orderListView.setAdapter(orderAdapter);
        orders.clear();
        orderAdapter.replaceAll(orders);
        
        requestParams = new JSONObject();
        // getArguments must not be null. A missing type key reads as 0, which adds no filters.
        // Type 5 also matches no case, so types 0 and 5 differ only in the orderType passed to
        // loadOrderList.
        orderType = getArguments().getInt("type");
        
        try
        {
            // Each type maps to status filters sent as strings. For example, type 3 sends
            // pay_status 1, distribution_status 1 and status 2.
            switch (orderType)
            {
            case 1:
                requestParams.put("pay_status", "0");
                break;
            case 2:
                requestParams.put("pay_status", "1");
                requestParams.put("distribution_status", "0");
                break;
            case 3:
                requestParams.put("pay_status", "1");
                requestParams.put("distribution_status", "1");
                requestParams.put("status", "2");
                break;
            case 4:
                requestParams.put("pay_status", "1");
                requestParams.put("comment", "1");
                break;
            }
        }
        catch (JSONException e)
        {
            // If a put fails, the request still goes out with whatever fields were added before
            // the failure.
            e.printStackTrace();
        }
        
        // The initial load leaves refreshMode at -1, so its reply takes the branch that replaces
        // the list.
        OrderRequest.getInstance().loadOrderList(this, requestParams, orderType, page);
        return view;
    }
    
    /** 下拉刷新 重新加载最新的数据 **/
    @Override
    public void onPullDown(PullToRefreshNewLayout newLayout)
    {
        // The list is emptied before the request, so the screen stays blank until the reply
        // arrives.
        orders.clear();
        orderAdapter.replaceAll(orders);
        refreshMode = 0;
        page = 1;
        OrderRequest.getInstance().loadOrderList(this, requestParams, orderType, page);
    }
    
    /**
     * Any failure shows the empty layout and finishes the pull indicator. A failed load more
     * rolls page back by one. The list is left as it was.
     */
    @Override
    public void onFailure(Exception exc)
    {
        // 展示出错的页面提示
        emptyLayout.setVisibility(View.VISIBLE);
        // On the initial load (refreshMode -1), no indicator is finished. page is only rolled back
        // when it is above 1, so it never drops below page 1.
        if (refreshMode == 0)
        {
            refreshLayout.refreshFinish(1);
        }
        else if (refreshMode == 1)
        {
            refreshLayout.loadMoreFinish(1);
            if (page > 1)
            {
                page--;
            }
        }
    }
    
    @Override
    public void onSuccess(Serializable data, int type, boolean offline, Object tag)
    {
        // 查看最新的订单
        if (type == HttpConfig.orderList.getType())
        {
            CommonBaseOrderModels orderModels = (CommonBaseOrderModels) data;
            List<BaseOrderModel> newOrders = orderModels.getData();
            
            // An empty page ends paging, and the empty layout shows only on page 1. On a later
            // page, for example a load more from 2 to 3 that returns nothing, page falls back to
            // 2, so the next pull-up asks for page 3 again.
            if (CollectionUtils.isEmpty(newOrders))
            {
                if (page == 1)
                    emptyLayout.setVisibility(View.VISIBLE);
                if (refreshMode == 0)
                {
                    refreshLayout.refreshFinish(0);
                }
                else if (refreshMode == 1)
                {
                    refreshLayout.loadMoreFinish(0);
                }
                if (page > 1)
                {
                    page--;
                }
                refreshLayout.setCanRefresh(true);
                refreshLayout.setNoMoreItem(true);
            }
            else
            {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setCanRefresh(true);
                
                if (newOrders != null && newOrders.size() == pageSize)
                {
                    loadMoreView.setVisibility(View.VISIBLE);
                    refreshLayout.setNoMoreItem(false);
                }
                else
                {
                    refreshLayout.setNoMoreItem(true);
                }
                
                // Refresh (0) and load more (1) both append to orders. For refresh this yields
                // page 1 alone only because onPullDown cleared orders first. Any other mode, the
                // initial load included, clears the list and then sets it.
                if (refreshMode == 0)
                {
                    refreshLayout.refreshFinish(0);
                    orders.addAll(newOrders);
                    orderAdapter.replaceAll(orders);
                }
                else if (refreshMode == 1)
                {
                    refreshLayout.loadMoreFinish(0);
                    orders.addAll(newOrders);
                    orderAdapter.replaceAll(orders);
                }
                else
                {
                    orders.clear();
                    orderAdapter.replaceAll(orders);
                    orders.addAll(newOrders);
                    orderAdapter.replaceAll(orders);
                    
                }
            }
        }
    }
    
    /**
     * 上拉加载更多
     */
    @Override
    public void onPullUp(PullToRefreshNewLayout newLayout)
    {
        // page is advanced before the request; onSuccess or onFailure rolls it back when the page
        // comes back empty or the request fails.
        refreshMode = 1;
        page++;
        OrderRequest.getInstance().loadOrderList(this, requestParams, orderType, page);
    }
    
    /**
     * 重新刷新订单页面
     */
    public void reloadOrders()
    {
        // refreshMode is not reset, so the reply follows whichever branch the last pull set.
        // Because orders is cleared here, every branch ends with only page 1 rows. Until the reply
        // arrives, the adapter keeps showing the old rows.
        page = 1;
        orders.clear();
        OrderRequest.getInstance().loadOrderList(this, requestParams, orderType, page);
    }
}
