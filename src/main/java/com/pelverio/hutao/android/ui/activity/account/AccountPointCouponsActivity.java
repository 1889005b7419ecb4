/*
 * Points-exchange coupon list. initView sets up the list with CouponAdapter2 and attaches
 * CouponItemClickListener and PointCouponsRefreshListener, both given this activity, then requests
 * the coupon list. onSuccess replaces the adapter contents with a counpPointList result, or toasts
 * the message of a counpPointListCommit result. couponId has package access, and initData commits
 * an exchange for it only when it is non-null.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CouponAdapter2;
import com.pelverio.hutao.api.CouponApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.CouponsModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 积分商城
 *
 */
public class AccountPointCouponsActivity extends BaseHutaoActivity {
    
    //文本
    TextView exchangeButton;
    //列表
    ListView listView;
    //适配器
    CouponAdapter2 adapter;
    
    //优惠券ID
    String couponId = null;
    
    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        
        // The cast to List checks only the outer type; because of generic erasure, an element that
        // is not a CouponsModel fails later, where it is used, not here.
        if(type == HttpConfig.counpPointList.getType()){
            @SuppressWarnings("unchecked")
            List<CouponsModel> datalist = (List<CouponsModel>)results;
            adapter.replaceAll(datalist);
        }
        
        if(type == HttpConfig.counpPointListCommit.getType()){
            CouponsModel model = (CouponsModel)results;
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_point_coupons);
        
        listView = (ListView)findView(R.id.account_point_coupons_list_view);
        
        adapter = new CouponAdapter2(this);
        listView.setAdapter(adapter);
        
        //设置Item点击监听事件
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        
        exchangeButton = (TextView)findView(R.id.account_point_coupons_exchange_button);
        exchangeButton.setOnClickListener(new PointCouponsRefreshListener(this));
        
        // The request is sent after the adapter is attached, so the response always has an adapter
        // to fill.
        CouponApi.getInstance().loadCouponPointList(this);
    }
    
    @Override
    protected void initData() {
        // couponId is null at construction, so this commit runs only if something set it before
        // initData.
        if(couponId != null)
        CouponApi.getInstance().commitCouponPoint(this, couponId);
    }
    
}
