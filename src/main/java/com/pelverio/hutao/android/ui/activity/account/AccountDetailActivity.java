/*
 * Shows the user's balance history in a list that grows page by page as the user pulls up;
 * pull-down refresh is switched off. initData requests page 1, and onPullUp advances currentPage
 * before requesting the next page. onSuccess appends each page to the accumulated details list and
 * hands the whole list to the adapter. It also steps currentPage back when a page comes back empty
 * or fails, and sets the no-more flag from the page size.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.BalanceDetailAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.AccountRequest;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BalanceDetailModel;
import com.pelverio.hutao.model.BalanceDetailModel.BalanceDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseHutaoActivity implements PullNewLayoutListener {


    private View emptyView;
    private BalanceDetailAdapter detailAdapter;
    /**
     * Entries from all pages loaded so far; nothing here ever clears it, because pull-down does
     * nothing.
     */
    private List<BalanceDetailEntity> details = new ArrayList<>();
    private PullToRefreshNewLayout refreshLayout;
    private ListView listView;
    /**
     * One-based page number; it is never stepped back below 1.
     */
    private int currentPage = 1;
    /**
     * Never sent with the request; it is only compared with the returned count to decide whether
     * another page may exist.
     */
    private int pageSize = 20;
    /**
     * Stays -1 for the first load from initData and becomes 1 once the user has pulled up, after
     * which every reply is treated as a load-more reply.
     */
    private int refreshMode = -1;//1加载；


    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {
        if (requestCode == HttpConfig.getBalanceDetail.getType()) {
            BalanceDetailModel model = (BalanceDetailModel) result;
            if (model != null && model.isResult()) {
                List<BalanceDetailEntity> entities = model.getData();
                if (!CollectionUtils.isEmpty(entities)) {
                    // Only a full page allows further pulling: 20 entries leaves loading enabled,
                    // while 7 entries marks the end of the list.
                    if (entities != null && entities.size() == pageSize) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }

                    // Both branches append the page the same way; the load-more branch also ends
                    // the loading indicator with 0.
                    if (refreshMode == 1) {
                        refreshLayout.loadMoreFinish(0);
                        details.addAll(entities);
                        detailAdapter.replaceAll(details);
                    } else {
                        details.addAll(entities);
                        detailAdapter.replaceAll(details);
                    }
                } else {
                    // An empty page undoes the increment from onPullUp. For example, if page 3
                    // comes back empty, currentPage returns to 2, so the next pull asks for page 3
                    // again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    if (refreshMode == 1) {
                        refreshLayout.loadMoreFinish(0);
                    }
                }
            } else {
                // A null or failed reply also undoes the page increment, and it ends load-more
                // with 1 instead of the 0 used when a valid reply arrives.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (refreshMode == 1) {
                    refreshLayout.loadMoreFinish(1);
                }
            }
        }

    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {

    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {

        // Marks later replies as load-more replies, so onSuccess finishes the loading indicator.
        refreshMode = 1;
        // The page is advanced before the request; onSuccess undoes this when nothing comes
        // back.
        currentPage++;
        AccountRequest.getInstance().loadBalanceDetail(this, currentPage);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_detail);
        findView(R.id.btn_back).setOnClickListener(new DetailCloseListener(this));

        refreshLayout = (PullToRefreshNewLayout) findView(R.id.detail_layout);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-up loading is used; the no-more flag starts as true and is cleared only once a
        // full page has arrived.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        emptyView = findView(R.id.view_empty);
        // The empty view starts hidden.
        emptyView.setVisibility(View.INVISIBLE);
        listView = (ListView) findView(R.id.listview_container);
        detailAdapter = new BalanceDetailAdapter(this);
        listView.setAdapter(detailAdapter);

    }

    @Override
    protected void initData() {
        AccountRequest.getInstance().loadBalanceDetail(this, currentPage);
    }

}
