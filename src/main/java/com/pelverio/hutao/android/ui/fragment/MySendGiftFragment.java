/*
 * Shows a pull-to-refresh list of sent gifts that is filled locally. loadGifts replaces the
 * adapter with a new one holding ten default BaseModel instances, and onCreateView, onRefresh and
 * onLoadMore all call it. The two pull callbacks finish through updateRefreshState right after
 * loading. onSuccess only forwards to the base class, while onFailure installs an empty view
 * chosen by the exception class and reports state 1.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.framwork.exc.BadSeverExcetion;
import com.base.framwork.exc.NoConnectExctption;
import com.base.framwork.exc.TimeOutException;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.GenericModelAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.exception.NullDataException;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我送的礼物
 */
public class MySendGiftFragment extends BaseHutaoFragment implements PullRefreshListener
{
    
    private ListView giftListView;
    private GenericModelAdapter giftAdapter;
    private List<BaseModel> gifts;
    /**
     * Set to 1 by onRefresh and 2 by onLoadMore, starting at 0, and passed along with every
     * updateRefreshState call.
     */
    private byte refreshMode = 0;
    private PullToRefreshLayout refreshLayout;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_listview, null);
        giftListView = (ListView) view.findViewById(R.id.fragment_listview_list);
        refreshLayout = (PullToRefreshLayout) findViewInView(view, R.id.refresh_content);
        refreshLayout.setOnRefreshListener(this);
        
        loadGifts();
        return view;
    }
    
    @Override
    public void onSuccess(Serializable data, int type, boolean offline, Object tag)
    {
        // Unlike onFailure, this makes no updateRefreshState call, so after a successful reply the
        // indicator state comes only from the pull callbacks.
        super.onSuccess(data, type, offline, tag);
        
    }
    
    @Override
    public void onFailure(Exception exc)
    {
        super.onFailure(exc);
        showEmptyView(exc, giftListView);
        updateRefreshState(1, refreshLayout, refreshMode);
    }
    
    public void showEmptyView(Exception exc, AbsListView giftListView)
    {
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.activity_comment_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView img = (ImageView) findViewInView(emptyView, R.id.activity_address_list_emptyview_img);
        TextView commentEmptyTV = (TextView) findViewInView(emptyView, R.id.activity_address_list_emptyview_tv);
        // The two checks are independent; an exception of any other class leaves the image and
        // text as the layout defines them.
        if (exc instanceof TimeOutException || exc instanceof NoConnectExctption || exc instanceof BadSeverExcetion)
        {
            img.setImageResource(R.drawable.exception_nonetwork);
            commentEmptyTV.setText("网络不好啊");
        }
        if (exc instanceof NullDataException)
        {
            img.setImageResource(R.drawable.exception_nocollect);
            commentEmptyTV.setText("没有找到结果");
        }
        ((ViewGroup) giftListView.getParent()).addView(emptyView);
        // The empty view is added to the list's parent so it sits in the hierarchy, then
        // registered so ListView shows it when the adapter has no items. Each call adds one more
        // view.
        giftListView.setEmptyView(emptyView);
    }
    
    @Override
    public void onRefresh()
    {
        // loadGifts finishes synchronously, so the refresh state is updated right after it.
        refreshMode = 1;
        loadGifts();
        updateRefreshState(0, refreshLayout, refreshMode);
    }
    
    @Override
    public void onLoadMore()
    {
        refreshMode = 2;
        loadGifts();
        updateRefreshState(0, refreshLayout, refreshMode);
    }
    
    public void loadGifts()
    {
        // A new adapter and list replace the old ones on every call, so refresh and load more both
        // end with the same ten rows.
        giftAdapter = new GenericModelAdapter(getActivity());
        gifts = new ArrayList<BaseModel>();
        BaseModel msg;
        for (int j = 0; j < 10; j++)
        {
            msg = new BaseModel();
            gifts.add(msg);
        }
        giftAdapter.replaceAll(gifts);
        giftListView.setAdapter(giftAdapter);
    }
}
