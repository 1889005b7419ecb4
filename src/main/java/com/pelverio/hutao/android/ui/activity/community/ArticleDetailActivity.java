/*
 * Shows one article's HTML in a WebView, taken from one of two sources chosen by the launching
 * intent. With a "title" extra, the title and the "content" extra are shown at once and no request
 * is made. Otherwise the "article_id" extra, plus an optional "titlessss" title, drive a ForumApi
 * detail request, and onSuccess loads its response into the same WebView. Both paths use
 * AppConfig's getSubtitleText value as the base URL and hide the cover image and empty text.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.ArticleDetailModel;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;

public class ArticleDetailActivity extends BaseHutaoActivity {
    private MainTitleView titleView;
    private WebView webView;
    private TextView emptyText, tipText;
    private ImageView coverImage;
    private String articleId = "";
    private String articleTitle = "";

    /**
     * Reads views that initView assigns, so initView must have run before this.
     */
    @Override
    protected void initData() {
        // This path needs no network round trip; the HTML comes straight from the intent.
        if (getIntent().getStringExtra("title") != null) {
            titleView.setCenter(getIntent().getStringExtra("title"));
            coverImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);

            webView.loadDataWithBaseURL(AppConfig.getInstance().getSubtitleText(), getIntent().getStringExtra("content"),
                    "text/html", "UTF-8", null);
        } else {

            if (getIntent().getStringExtra("article_id") != null) {
                articleId = getIntent().getStringExtra("article_id");

                // The title extra is optional here; without it the header is left as it is.
                if (getIntent().getStringExtra("titlessss") != null) {
                    articleTitle = getIntent().getStringExtra("titlessss");
                    titleView.setCenterTitle(articleTitle);
                }

            }
            Logger.logError("artli" + articleId);
            /**
             * 方法名 : loadArticleDetail, 方法描述 : 查询文章详情, 细节描述:
             * */
            ForumApi.getInstance().loadArticleDetail(this, articleId);
        }
    }

    @Override
    public void onSuccess(Serializable response, int requestType, boolean isCache, Object extraParams) {

        // Only the article detail request type is handled, and only when the response is an
        // ArticleDetailModel; anything else is ignored.
        if (requestType == HttpConfig.articleDetail.getType()) {
            if (response instanceof ArticleDetailModel) {
                ArticleDetailModel articleDetailModel = (ArticleDetailModel) response;
                ArticleDetailModel.DataEntity entity = articleDetailModel.getData();
                // All three placeholder views are hidden before the fetched content is shown.
                emptyText.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                webView.loadDataWithBaseURL(AppConfig.getInstance().getSubtitleText(), entity.getContent(), "text/html",
                        "UTF-8", null);
            }
        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.article_detail_layout);
        emptyText = findView(R.id.empty_text);
        coverImage = findView(R.id.cover_image);
        tipText = findView(R.id.tip_info_text);
        webView = findView(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);// 设置是否使用JavaScript
        webView.getSettings().setDomStorageEnabled(true);// 设置是否使用本地存储
        webView.getSettings().setBuiltInZoomControls(true);// 启用内置缩放控件
        webView.getSettings().setSupportZoom(true); // 能够缩放
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置适配屏幕
        titleView = findView(R.id.main_title_view);
    }
}
