/*
 * Shows a paged grid of products for the tag name passed in the "tagName" intent extra. initData
 * requests page 1 through ForumApi.loadLikeList, and each pull-up raises pageIndex and requests
 * the next page. A non-empty reply is appended to products and the whole list is handed to the
 * adapter. An empty reply marks the end and steps pageIndex back; pull-down refresh is turned off.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ProductAdapter2;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.BaseProdectModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreProduceActivity extends BaseHutaoActivity implements PullNewLayoutListener {

    private PullToRefreshNewLayout refreshLayout;
    private GridView gridView;
    private List<BaseProdectModel> products;
    private ProductAdapter2 productAdapter;
    private View emptyView;
    private TextView titleView;
    private String tagName;
    /**
     * Page number, starting at 1. It is raised before each pull-up request and lowered again after
     * an empty reply, so the next pull asks for the same page.
     */
    private int pageIndex;
    /**
     * Not sent with the request; it is compared with the reply size to decide whether more pages
     * may exist.
     */
    private int pageSize;
    /**
     * Starts at -1 for the first load and becomes 1 on the first pull-up; nothing resets it.
     */
    private int loadMode;

    public MoreProduceActivity() {
        super();
        this.products = new ArrayList<BaseProdectModel>();
        this.pageIndex = 1;
        this.pageSize = 20;
        this.loadMode = -1;
    }

    @Override
    public void onSuccess(Serializable cls, int order, boolean isRe, Object object) {
        if (order == HttpConfig.getLikeList.getType()) {
            // Unchecked cast: for this order code the payload is the product list.
            List<BaseProdectModel> list = (List<BaseProdectModel>) cls;
            if (!CollectionUtils.isEmpty(list)) {

                // A full page of 20 items means more may follow; a shorter page, such as 13 items,
                // marks no more items.
                if (list != null && list.size() == this.pageSize) {
                    this.emptyView.setVisibility(View.VISIBLE);
                    this.refreshLayout.setNoMoreItem(false);
                } else {
                    this.refreshLayout.setNoMoreItem(true);
                }

                // After a pull-up, the loading footer is closed first; both branches append, so
                // each page adds to what is already shown.
                if (this.loadMode == 1) {
                    this.refreshLayout.loadMoreFinish(0);
                    this.products.addAll(list);
                    this.productAdapter.replaceAll(this.products);
                } else {
                    this.products.addAll(list);
                    this.productAdapter.replaceAll(this.products);
                }

            } else {

                if (this.loadMode == 1) {
                    this.refreshLayout.loadMoreFinish(0);
                }
                this.refreshLayout.setNoMoreItem(true);
                // Example: page 3 returns empty, so pageIndex goes back to 2 and the next pull
                // asks for page 3 again; it never drops below 1.
                if (this.pageIndex > 1) {
                    this.pageIndex--;
                }

            }
        }

    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_more_product);
        this.refreshLayout = (PullToRefreshNewLayout) this.findView(R.id.refresh_container);
        this.refreshLayout.setOnRefreshListener(this);
        // Only pull-up loading is active, and "no more items" stays on until a full first page
        // turns it off.
        this.refreshLayout.setCanRefresh(false);
        this.refreshLayout.setNoMoreItem(true);

        this.emptyView = this.findView(R.id.empty_view);
        // INVISIBLE hides the view but keeps its space in the layout.
        this.emptyView.setVisibility(View.INVISIBLE);

        this.findViewById(R.id.backImageView).setOnClickListener(new MoreProduceBackClickListener(this));
        this.titleView = (TextView) this.findView(R.id.titleName);
        this.titleView.setText("更多商品");

        this.gridView = (GridView) this.findView(R.id.product_gridview);
        this.productAdapter = new ProductAdapter2(this);
        this.gridView.setAdapter(this.productAdapter);
        this.gridView.setOnItemClickListener(new MoreProduceItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The "tagName" extra must be present; it is stored because every later page request sends
        // it again.
        this.tagName = this.getIntent().getExtras().getString("tagName");
        ForumApi.getInstance().loadLikeList(this, this.tagName, this.pageIndex);
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {

    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        // loadMode is set before the request so the reply handler knows to close the load-more
        // footer.
        this.loadMode = 1;
        this.pageIndex++;
        ForumApi.getInstance().loadLikeList(this, this.tagName, this.pageIndex);
    }
}
