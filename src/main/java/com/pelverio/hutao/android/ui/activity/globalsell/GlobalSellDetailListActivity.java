/*
 * Shows the global-sell page for the category passed in the "cate" extra: a banner pager of slide
 * products and, below it, one block for each sub-category holding at most four of its products.
 * initData sends the sub-category request and the banner request. onSuccess either rebuilds the
 * blocks or fills the banner, depending on the response type. A pull-down repeats only the
 * sub-category request. Taps in the blocks come back through onProductSelected and
 * onCategorySelected, banner taps go to GlobalSellImageClickListener and cart-icon taps go to
 * GlobalSellDetailClickListener. The cart badge is recomputed on every resume.
 */
package com.pelverio.hutao.android.ui.activity.globalsell;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerView;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.ProduceByTypesView;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.android.ui.views.widget.ProductCategoryListener;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseCategoryModels;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CategoryModel;
import com.pelverio.hutao.model.SlideProduceModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全球购
 */
public class GlobalSellDetailListActivity extends BaseHutaoActivity implements ProductCategoryListener, PullRefreshListener {

    /**
     * Holds one ProduceByTypesView for each sub-category. It is emptied and refilled on each
     * product-list response, so a refresh replaces the blocks rather than appending them.
     */
    LinearLayout categoryContainer;

    MainTitleView titleView;

    /**
     * Left package-visible because GlobalSellDetailHandler reads it to scroll the page back to the
     * top.
     */
    ScrollView scrollView;

    TextView cartCountView;

    private PullToRefreshLayout refreshLayout;

    /**
     * Set from the "cate" extra in initData. Its id is sent again on every pull-down, so onRefresh
     * relies on initData having run.
     */
    CategoryModel category;

    ImagePagerView imagePager;

    /**
     * Filled by the banner response in the same order as the pager's image list, so
     * GlobalSellImageClickListener can read the model at a tapped position.
     */
    List<SlideProduceModel> slideProduces;

    /**
     * Built with the activity itself. The delayed message from initView is what makes it scroll
     * the page to the top.
     */
    Handler handler = new GlobalSellDetailHandler(this);

    /**
     * Starts at 0, so responses that arrive before any pull-down also reach finishRefreshOrLoad
     * with 0.
     */
    private byte loadState = 0;

    /**
     * A token that is null or at most one character long counts as logged out, and the count then
     * comes from the locally kept cart. Otherwise the count is the "unReadShoppingCar" preference.
     * A count of 0 clears and hides the badge, while 3, for example, shows "3".
     */
    private void updateCartCount() {
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            //未登录，使用本地保存的购物车下标个数
            int count = ShopCartManager.getInstance().getCartCount();
            Logger.logError("count!!!!!!!!" + count);
            cartCountView.setText(count == 0 ? "" : "" + count);
            cartCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            cartCountView.setText(count == 0 ? "" : "" + count);
        } else {
            // The preference must hold a decimal integer, because Integer.parseInt throws
            // NumberFormatException for anything else, including null.
            int count = Integer.parseInt(PreferenceStore.getInstance().getString("unReadShoppingCar"));
            Logger.logError("count!!!!!!!!" + count);
            cartCountView.setText(count == 0 ? "" : "" + count);
            cartCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_global_sell);
        categoryContainer = (LinearLayout) findView(R.id.ll_globa_category_container);
        titleView = (MainTitleView) findView(R.id.title_view);
        scrollView = (ScrollView) findView(R.id.global_scrollview);
        cartCountView = (TextView) findView(R.id.global_cart_count_txt);
        imagePager = (ImagePagerView) findViewById(R.id.global_images);
        findView(R.id.iv_global_cart).setOnClickListener(new GlobalSellDetailClickListener(this));
        // GlobalSellDetailHandler handles this empty message half a second after the views are
        // found and scrolls the page to the top.
        handler.sendEmptyMessageDelayed(1, 500);
        refreshLayout = (PullToRefreshLayout) findView(R.id.pull_refresh_view);
        refreshLayout.setOnRefreshListener(this);
        // The listener resolves tapped positions against slideProduces, which the banner response
        // fills.
        imagePager.setOnItemClickLisener(new GlobalSellImageClickListener(this));
    }

    @Override
    protected void initData() {
        //获取下级分类
        category = (CategoryModel) getIntent().getSerializableExtra("cate");
        // This needs the "cate" extra. Both requests answer through onSuccess, where they are
        // told apart by type.
        ProductApi.getInstance().getProcuctListsIn(this, category.getId());
        titleView.setCenter(category.getName());
        ProductApi.getInstance().getSlideProduce(this);
    }

    @Override
    public void onProductSelected(BaseProdectModel model) {
        Logger.logError(model.getName());
        //商品详情
        ActivityNavigator.openProduceDetailFromContext(this, model);
    }

    @Override
    public void onCategorySelected(CategoryModel model) {
        ActivityNavigator.openGlobalSellItemList(this, model);
    }

    @Override
    public void onRefresh() {
        // Marks that the next response ends a pull-down refresh. It is passed to finishRefreshOrLoad on
        // success and on failure.
        loadState = 1;
        Logger.logError("---getId--" + category.getId());
        // Only the sub-category request is repeated, so the banner keeps what it showed before.
        ProductApi.getInstance().getProcuctListsIn(this, category.getId());
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onSuccess(Serializable data, int type, boolean isSuccess, Object reqeustDataObject) {
        // Every response, whatever its type, closes the refresh indicator with 0. onFailure
        // passes 1 instead.
        finishRefreshOrLoad(0, refreshLayout, loadState);
        // Each sub-category with a non-empty product list becomes a block with the same name and
        // id, showing its first products up to four. Seven products show four, two products show
        // two, and a sub-category with none is skipped.
        if (type == HttpConfig.getProcuctListsIn.getType()) {
            try {
                List<BaseCategoryModels> baseCategoryModels = (List<BaseCategoryModels>) data;
                categoryContainer.removeAllViews();
                for (BaseCategoryModels model : baseCategoryModels) {
                    if (model.getList() == null || model.getList().size() < 1) continue;
                    CategoryModel cm = new CategoryModel();
                    cm.setName(model.getName());
                    cm.setId(model.getId());

                    List<BaseProdectModel> models = new ArrayList<>();
                    if (model.getList().size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            models.add(model.getList().get(i));
                        }
                    } else {
                        for (int i = 0; i < model.getList().size(); i++) {
                            models.add(model.getList().get(i));
                        }
                    }
                    ProduceByTypesView typesView = new ProduceByTypesView(this);
                    typesView.setData(cm, models);
                    // Registers this activity as the block's listener for product and category
                    // taps.
                    typesView.setOnTypeProLisener(this);
                    categoryContainer.addView(typesView);
                }

            } catch (Exception e) {
                // Any exception, such as a ClassCastException from a payload of another shape,
                // ends the loop, and the blocks added before it stay on screen.
                e.printStackTrace();
            }
        }
        //加载轮转专辑
        if (type == HttpConfig.slideProduce.getType() && isSuccess) {
            // Unlike the product-list branch, this branch updates the banner only when isSuccess
            // is true. Each slide's content string becomes one pager image, and an empty result
            // hides the pager.
            List<String> images = new ArrayList<String>();
            slideProduces = (List<SlideProduceModel>) data;
            if (!CollectionUtils.isEmpty(slideProduces)) {
                for (SlideProduceModel model : slideProduces) {
                    images.add(model.getContent());
                }
                imagePager.setImageList(images);
                imagePager.setVisibility(View.VISIBLE);
            } else {
                imagePager.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFailure(Exception error) {
        super.onFailure(error);
        // Closes the indicator with 1, where onSuccess passes 0.
        finishRefreshOrLoad(1, refreshLayout, loadState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so coming back from the cart or another screen shows the
        // current count.
        updateCartCount();
    }
}
