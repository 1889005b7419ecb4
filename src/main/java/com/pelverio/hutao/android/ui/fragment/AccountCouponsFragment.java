/*
 * Lists coupons filtered to one can_use value, with pull-down refresh and pull-up paging. Each
 * pull sets loadMode and page, and loadCoupons then asks CouponApi for that page with this
 * fragment as callback. onSuccess filters the reply against couponType and replaces or appends the
 * adapter's contents as loadMode says. A CouponUpdateReceiver for the update-coupon action is
 * registered in onActivityCreated and removed in onDestroyView, and a successful addCoupon reply
 * reloads from page 1.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.CouponStatusAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.CouponApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonCouponsModels;
import com.pelverio.hutao.model.CouponsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountCouponsFragment extends BaseHutaoFragment implements PullNewLayoutListener {

    /**
     * Starts invisible and is made visible only when a reply page holds exactly pageSize items;
     * nothing here hides it again.
     */
    private View emptyView;

    private CouponStatusAdapter couponAdapter;
    private ListView listView;
    /**
     * The search fields and button are assigned only when couponType is 1 and stay null otherwise.
     */
    EditText searchCodeEdit;
    EditText searchNameEdit;
    private TextView searchButton;

    private CouponUpdateReceiver updateReceiver;

    private PullToRefreshNewLayout refreshLayout;
    /**
     * 1-based page number passed to CouponApi; pull-down resets it to 1 and pull-up adds one
     * before the request.
     */
    int page = 1;
    /**
     * Not passed to loadCouponList; it only serves to judge whether the server's page was full.
     */
    private final int pageSize = 12;
    // 0--刷新 1--加载更多
    int loadMode = -1;
    /**
     * 0 keeps coupons whose can_use is 0 and 1 keeps those whose can_use is 1; any other value
     * keeps none, so the list stays empty.
     */
    private int couponType;

    /**
     * The framework recreates fragments through this constructor; couponType comes back from the
     * arguments.
     */
    public AccountCouponsFragment() {
    }

    /**
     * couponType goes both into the field and into the arguments, so a recreated fragment gets the
     * same filter back in onActivityCreated.
     */
    public AccountCouponsFragment(int couponType) {
        this.couponType = couponType;
        Bundle args = new Bundle();
        args.putInt("couponType", couponType);
        setArguments(args);
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {
        // Refresh starts over from the first page, and its reply replaces the adapter contents.
        this.loadMode = 0;
        this.page = 1;

        this.loadCoupons();
    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        this.loadMode = 1;
        // Example: from page 2 this asks for page 3; a reply that keeps no coupons puts page back
        // to 2.
        this.page += 1;

        this.loadCoupons();
    }

    @Override
    public void onSuccess(Serializable result, int type, boolean refresh,
                          Object tag) {
        if (type == HttpConfig.counpList.getType()) {
            // The cast expects a CommonCouponsModels for this reply type.
            CommonCouponsModels coupons = (CommonCouponsModels) result;
            List<CouponsModel> list = coupons.getData();
            // An empty server list goes on as a page with nothing kept, so the pull finishes below
            // and an empty load-more steps page back.
            if (list == null) {
                list = new ArrayList<CouponsModel>();
            }
            List<CouponsModel> newlist = new ArrayList<CouponsModel>();// 用来保存可用或者不可用的优惠券
            // Entries whose can_use matches neither branch are dropped, so the adapter only ever
            // gets coupons of one kind.
            for (int i = 0; i < list.size(); i++) {
                CouponsModel newCoupons = list.get(i);
                if (this.couponType == 0) {// 添加不可用优惠券
                    if (newCoupons.getCan_use() == 0) {
                        newlist.add(newCoupons);
                    }
                } else if (this.couponType == 1) {// 添加可用优惠券
                    if (newCoupons.getCan_use() == 1) {
                        newlist.add(newCoupons);
                    }
                }

            }

            // Pull-down stays disabled from onActivityCreated until the first list reply arrives.
            this.refreshLayout.setCanRefresh(true);

            // The no-more flag is judged on the server's page, not on the kept coupons: a full page
            // of 12 leaves load-more open even when few or none of them are kept here.
            if (list.size() == this.pageSize) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.refreshLayout.setNoMoreItem(false);
            } else {
                this.refreshLayout.setNoMoreItem(true);
            }
            // loadMode 0 finishes the refresh and replaces, 1 finishes the load-more and appends,
            // and the first load (-1) replaces without touching the pull state.
            if (this.loadMode == 0) {
                this.refreshLayout.refreshFinish(0);
                this.couponAdapter.replaceAll(newlist);
            } else if (this.loadMode == 1) {
                // Stepping back depends on the kept list, not the server's: a full page of 12
                // whose coupons all fail the filter still sends page back, so the next pull-up
                // asks for the same page again.
                if (newlist == null || newlist.size() == 0) {
                    if (this.page > 1) {
                        this.page--;
                    }
                }
                this.refreshLayout.loadMoreFinish(0);
                if (newlist != null) {
                    this.couponAdapter.addAll(newlist);
                }
            } else {
                this.couponAdapter.replaceAll(newlist);
            }
        }
        // Checked separately from the list reply: the server message is shown either way, and only
        // a true result reloads from page 1 in refresh mode.
        if (type == HttpConfig.addCoupon.getType()) {
            BaseModel baseModel = (BaseModel) result;
            if (baseModel != null) {
                ToastUtils.show2(baseModel.getMsg());
                if (baseModel.isResult()) {
                    this.loadMode = 0;
                    this.page = 1;
                    this.loadCoupons();
                }
            }
        }
    }

    /**
     * Reads the page field as it stands, so callers set page and loadMode before calling.
     */
    public void loadCoupons() {
        CouponApi.getInstance().loadCouponList(this, this.page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the adapter and the search header are built, since both depend on
        // couponType.
        if (getArguments() != null) {
            this.couponType = getArguments().getInt("couponType");
        }
        this.refreshLayout = (PullToRefreshNewLayout) this.getView().findViewById(R.id.refresh_view);
        this.refreshLayout.setOnRefreshListener(this);
        // Both pull directions start closed: refresh until the first reply, load-more until a
        // reply brings a full page.
        this.refreshLayout.setCanRefresh(false);
        this.refreshLayout.setNoMoreItem(true);
        this.emptyView = this.getView().findViewById(R.id.empty_view);
        this.emptyView.setVisibility(View.INVISIBLE);

        this.listView = (ListView) this.getView().findViewById(R.id.coupon_listview);
        // Only couponType 1 gets the search header; its button listener is given this fragment.
        if (couponType == 1) {
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.hutao_account_coupon_header, null);
            searchCodeEdit = (EditText) headerView.findViewById(R.id.search_coupon_code_edit);
            searchNameEdit = (EditText) headerView.findViewById(R.id.search_coupon_name_edit);
            searchButton = (TextView) headerView.findViewById(R.id.search_coupon_code_button);
            searchButton.setOnClickListener(new AccountCouponsLoginListener(this));
            listView.addHeaderView(headerView);
        }
        // The adapter also receives couponType along with the activity.
        this.couponAdapter = new CouponStatusAdapter(this.getActivity(), this.couponType);
        this.listView.setAdapter(this.couponAdapter);

        // Registered on the host activity each time the view is created; onDestroyView removes it
        // from that same activity, so registrations and removals stay paired.
        this.updateReceiver = new CouponUpdateReceiver(this);
        IntentFilter filter = new IntentFilter("com.hengtong.hutao.action.update.coupon");
        this.getActivity().registerReceiver(this.updateReceiver, filter);

        // On a first creation loadMode is still -1 and page is 1, so this reply replaces the
        // adapter contents.
        CouponApi.getInstance().loadCouponList(this, this.page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null root, so layout parameters on the layout file's root element are
        // not applied against the container.
        return inflater.inflate(R.layout.hutao_account_coupon_activity,
                null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getActivity().unregisterReceiver(this.updateReceiver);
    }
}
