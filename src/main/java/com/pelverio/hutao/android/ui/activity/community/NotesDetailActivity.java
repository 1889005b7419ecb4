/*
 * Shows one community note and the content linked to it. initData requests the note by the id in
 * the launching intent, and onSuccess fills the title, content, tags, author block, first image,
 * first product and comments when the reply arrives. The first tag of that reply starts two more
 * requests, whose replies fill a one-row grid of at most nine items and a grid of at most twenty
 * articles. Fields such as notesEntity, author, firstGoods and tagTitle stay null until the detail
 * reply is handled, so onClick checks them before acting. A follow-status receiver is registered
 * in initView and released in onDestroy.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.label.LabelInfo;
import com.pelverio.hutao.android.label.ImageLabelView1;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.GoodsAdapter2;
import com.pelverio.hutao.android.ui.views.adapter.NotesCategoryAdapter4;
import com.pelverio.hutao.android.ui.views.adapter.NotesCommentAdapter;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.android.ui.views.widget.NoScrollGridView;
import com.pelverio.hutao.android.ui.views.widget.NoScrollListview;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.DimenUtils;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情页
 */
public class NotesDetailActivity extends BaseHutaoActivity implements View.OnClickListener {

    /**
     * Id of the displayed note, read from the intent in initData; the comment, collect and detail
     * requests all use it, and onClick skips comment navigation while it is empty.
     */
    String notesId;
    private TextView headerTitle;
    private TextView shareText;
    private CircleImageView authorAvatar;
    private TextView authorName;
    private TextView authorInfo;
    ImageLabelView1 imageLabels;
    private TextView titleText;
    private TextView contentText;
    Button followButton;
    private LinearLayout tagsLayout;
    private ImageView goodsImage;
    private TextView goodsName;
    private TextView goodsSellPrice, goodsMarketPrice;
    private Button goodsButton;
    private LinearLayout goodsLayout;
    private CircleImageView userAvatar;
    private LinearLayout authorLayout;
    private RelativeLayout tagLayout;
    private NoScrollListview commentList;
    private NotesCommentAdapter commentAdapter;
    private GridView likeGridView;
    private GoodsAdapter2 likeAdapter;
    private Button editButton, moreButton;
    /**
     * Set only by the getNotesDetail reply in onSuccess and null before it; these fields have
     * package access, so other classes in this package can read them.
     */
    NotesModel notesModel;
    NotesModel.NotesEntity notesEntity;
    NotesModel.MemberEntity author;
    private TextView favoriteText;
    private ScrollView scrollView;
    /**
     * First product and first image of the detail reply; skipBtn opens the product by firstGoods's
     * id, and shareNotes attaches firstImage's URL when it is set.
     */
    NotesModel.GoodsEntity firstGoods;
    NotesModel.ArticleImgEntity firstImage;
    /**
     * Title of the note's first tag, kept so tagLayout clicks can open the product list for that
     * tag; null when the note has no tags.
     */
    private String tagTitle;
    private NoScrollGridView tagGrid;
    private NotesCategoryAdapter4 articleAdapter;

    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired.
     */
    private FollowStatusReceiver followReceiver;

    /**
     * Binds every view, attaches this activity as click listener, wires the three adapters, loads
     * the current user's avatar and registers the follow-status receiver.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.user_notes_detail);
        findView(R.id.backBtn).setOnClickListener(this);
        findView(R.id.commentsBtn1).setOnClickListener(this);
        findView(R.id.zanBtn).setOnClickListener(this);
        findView(R.id.commentsBtn).setOnClickListener(this);
        favoriteText = (TextView) findView(R.id.favoriteText);
        favoriteText.setOnClickListener(this);
        editButton = (Button) findView(R.id.editButton);
        editButton.setOnClickListener(this);
        moreButton = (Button) findView(R.id.moreButton);
        moreButton.setOnClickListener(this);
        scrollView = (ScrollView) findView(R.id.scrollView);
        headerTitle = (TextView) findView(R.id.headerTitle);
        headerTitle.setText(getResources().getString(R.string.articleDetail));
        shareText = (TextView) findView(R.id.shareText);
        // setCompoundDrawables draws a drawable within its bounds, so the bounds are set to its
        // minimum size first; the same step comes before each compound drawable in onSuccess.
        Drawable drawable1 = getResources().getDrawable(R.drawable.yr_dibulan_fenxiang);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        shareText.setCompoundDrawables(drawable1, null, null, null);
        shareText.setOnClickListener(this);
        authorAvatar = (CircleImageView) findView(R.id.authorAvatar);
        authorName = (TextView) findView(R.id.authorName);
        authorInfo = (TextView) findView(R.id.authorInfo);
        imageLabels = (ImageLabelView1) findView(R.id.imageView);
        imageLabels.setCanAdd(false);
        titleText = (TextView) findView(R.id.titleText);
        contentText = (TextView) findView(R.id.contentText);
        followButton = (Button) findView(R.id.followBtn);
        followButton.setOnClickListener(this);
        tagsLayout = (LinearLayout) findView(R.id.tagsLayout);
        goodsImage = (ImageView) findView(R.id.goodImg);
        goodsName = (TextView) findView(R.id.goodsName);
        goodsSellPrice = (TextView) findView(R.id.goodsSellPrice);
        goodsMarketPrice = (TextView) findView(R.id.goodsMarketPrice);
        goodsButton = (Button) findView(R.id.skipBtn);
        goodsButton.setOnClickListener(this);
        goodsLayout = (LinearLayout) findView(R.id.goodsLayout);
        userAvatar = (CircleImageView) findView(R.id.userAvatar);
        authorLayout = (LinearLayout) findView(R.id.authorLayout);
        authorLayout.setOnClickListener(this);
        tagLayout = (RelativeLayout) findView(R.id.tagLayout);
        tagLayout.setOnClickListener(this);
        commentList = (NoScrollListview) findView(R.id.commentList);
        commentAdapter = new NotesCommentAdapter(this);
        commentList.setAdapter(commentAdapter);
        likeGridView = (GridView) findView(R.id.likeGridView);
        likeAdapter = new GoodsAdapter2(NotesDetailActivity.this);
        likeGridView.setAdapter(likeAdapter);
        likeGridView.setOnItemClickListener(new NotesDetailItemClickListener(NotesDetailActivity.this));
        tagGrid = (NoScrollGridView) findView(R.id.tagGrid);
        articleAdapter = new NotesCategoryAdapter4(NotesDetailActivity.this);
        tagGrid.setAdapter(articleAdapter);
        // The avatar loads only when the stored token has more than one character; otherwise
        // userAvatar keeps whatever the layout gives it.
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            Glide.with(this).load(UserPrefs.getInstance().getImagLocal())
                    .placeholder(R.drawable.default_book4)
                    .into(userAvatar);
        }
        // The filter's action matches the one sendFollowStatusBroadcast uses, so this receiver
        // gets follow changes sent from here and from other screens using that action.
        followReceiver = new FollowStatusReceiver(NotesDetailActivity.this);
        IntentFilter filter = new IntentFilter("com.hengtong.hutao.action.follow.status");
        registerReceiver(followReceiver,filter);

    }

    /**
     * Starts the detail request; its reply comes back through onSuccess with the getNotesDetail
     * action.
     */
    @Override
    protected void initData() {
        // The launching intent must carry a "notesId" extra whose value is a String; the cast
        // fails on any other type.
        notesId = (String) getIntent().getExtras().get("notesId");
        ForumApi.getInstance().loadNotesDetail(this, notesId);
    }

    /**
     * Dispatches every click by view id; actions that need loaded data check the matching field
     * first and do nothing until the detail reply has been handled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.shareText:
                if (notesEntity != null) {
                    shareNotes();
                }
                break;
            case R.id.editButton:
                // The whole NotesModel from the detail reply is handed to the edit screen, not
                // just the id.
                if (notesModel != null) {
                    ActivityNavigator.openPhotoModify(this, notesModel);
                }
                break;
            case R.id.moreButton:
                if (notesEntity != null) {
                    // Shown only after the detail loads; the positive button is handled by
                    // FollowClickListener and the negative one by NotesDetailClickListener.
                    new ActionSheetDialog2(this)
                            .build()
                            .setTitle(getResources().getString(R.string.photonote_delete))
                            .setMessage(getResources().getString(R.string.notes_delete))
                            .setPositiveButton(getResources().getString(R.string.sure),
                                    new FollowClickListener(this))
                            .setNegativeButton(getResources().getString(R.string.cancel),
                                    new NotesDetailClickListener(this)).show();

                }
                break;
            case R.id.followBtn:
                onFollowClick();
                break;
            // The author block opens the comment screen for this note, the same target as both
            // comment buttons.
            case R.id.authorLayout:
                if (!TextUtils.isEmpty(notesId)) {
                    ActivityNavigator.openComment(this, notesId);
                }
                break;
            case R.id.commentsBtn1:
                if (!TextUtils.isEmpty(notesId)) {
                    ActivityNavigator.openComment(this, notesId);
                }
                break;
            case R.id.zanBtn:
                // Unlike the other entries, this one has no guard and works before the detail
                // reply arrives.
                ActivityNavigator.openPhoto(this);
                break;
            case R.id.commentsBtn:
                if (!TextUtils.isEmpty(notesId)) {
                    ActivityNavigator.openComment(this, notesId);
                }
                break;
            case R.id.skipBtn:
                if (firstGoods != null) {
                    ActivityNavigator.openProduceDetailById(this, firstGoods.getId());
                }
                break;
            case R.id.tagLayout:
                if (!TextUtils.isEmpty(tagTitle)) {
                    ActivityNavigator.openMoreProduce(this, tagTitle);
                }
                break;
            case R.id.favoriteText:
                // This check accepts a one-character token, while initView and onFollowClick need
                // more than one character; without a token the login screen opens instead.
                if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() >= 1) {
                    ForumApi.getInstance().collectNotes(NotesDetailActivity.this, notesId);

                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
        }
    }

    /**
     * Splits a label string on "-" into up to four parts: name, "x,y" ratios, text and an integer
     * style. For "bag-0.5,0.25-new-2" it gives name "bag", xRatio 0.5, yRatio 0.25, text "new",
     * style 2. Missing trailing parts leave those LabelInfo fields at their defaults.
     */
    LabelInfo parseLabel(String lab1) {
        String[] labs = lab1.split("-");
        LabelInfo info = new LabelInfo();
        if (labs != null && labs.length > 0) {
            for (int j = 0; j < labs.length; j++) {
                if (j == 0) {
                    info.name = labs[0];
                }
                if (j == 1) {
                    // The second part must hold two comma-separated floats; a missing comma throws
                    // ArrayIndexOutOfBoundsException and non-numeric text throws
                    // NumberFormatException.
                    String[] pos = labs[1].split(",");
                    info.xRatio = Float.parseFloat(pos[0]);
                    info.yRatio = Float.parseFloat(pos[1]);
                }
                if (j == 2) {
                    info.text = labs[2];
                }
                if (j == 3) {
                    info.style = Integer.parseInt(labs[3]);
                }
            }
        }
        return info;
    }

    /**
     * Handles every reply on this screen. The action checks are separate ifs rather than else-if,
     * and each one casts result to the model type that action returns.
     */
    @Override
    public void onSuccess(Serializable result, int action, boolean isCache, Object groupPosition) {
        if (action == HttpConfig.getNotesDetail.getType()) {
            notesModel = (NotesModel) result;
            if (notesModel != null) {
                notesEntity = notesModel.getData();
                if (notesEntity != null) {
                    titleText.setText(notesEntity.getTitle());
                    // Two wide space characters are placed before the content to indent its first
                    // line.
                    contentText.setText("　　" + notesEntity.getContent());
                    // An is_favorites value of 0 selects the not-collected icon; any other value
                    // selects the collected one.
                    if (notesEntity.getIs_favorites() == 0) {
                        Drawable drawable1 = getResources().getDrawable(R.drawable.yr_dibulan_shoucang_3);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        favoriteText.setCompoundDrawables(drawable1, null, null, null);
                    } else {
                        Drawable drawable1 = getResources().getDrawable(R.drawable.yr_dibulan_yishoucang_f2);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        favoriteText.setCompoundDrawables(drawable1, null, null, null);
                    }
                    List<NotesModel.TagEntity> tags = notesEntity.getTags();
                    // Each tag gets its own inflated label appended to tagsLayout with a 10px
                    // right margin, so the labels sit in one row in reply order.
                    if (!CollectionUtils.isEmpty(tags)) {
                        for (int i = 0; i < tags.size(); i++) {
                            NotesModel.TagEntity tagEntity = tags.get(i);
                            LayoutInflater inflater = LayoutInflater.from(this);
                            View view = inflater.inflate(R.layout.biaoqian_item, null);
                            TextView titleT = (TextView) view.findViewById(R.id.label);
                            titleT.setText(tagEntity.getTitle());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 10, 0);
                            titleT.setLayoutParams(params);
                            tagsLayout.addView(titleT);
                            // Only the first tag drives the related content: its title is stored
                            // for tagLayout clicks and used for the like-list request, and its id
                            // is used for the articles-by-tag request, both for page 1.
                            if (i == 0) {
                                tagTitle = tagEntity.getTitle();
                                ForumApi.getInstance().loadLikeList(this, tagEntity.getTitle(), 1);
                                ForumApi.getInstance().loadArticleByTag(this, tagEntity.getId(), null, null, 1);
                            }
                        }
                    }
                    author = notesEntity.getMemberInfo();
                    if (author != null) {
                        // head_ico is relative, so the base URL from AppConfig is prepended; the
                        // same applies to the note image and product image paths.
                        Glide.with(this).load(AppConfig.getInstance().getBaseUrl() + author.getHead_ico())
                                .placeholder(R.drawable.default_book4)
                                .into(authorAvatar);
                        authorName.setText(author.getUsername());
                        // The sex icon is drawn on the right of the name: one icon for "1",
                        // another for any other non-empty value, and none when the value is empty.
                        if (!TextUtils.isEmpty(author.getSex())) {
                            if (author.getSex().equals("1")) {
                                Drawable drawable3 = getResources().getDrawable(R.drawable.yr_nan3);
                                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                authorName.setCompoundDrawables(null, null, drawable3, null);
                            } else {
                                Drawable drawable3 = getResources().getDrawable(R.drawable.yr_nv3);
                                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                authorName.setCompoundDrawables(null, null, drawable3, null);
                            }
                        }
                        // When the author is the logged-in user, the follow button is hidden and
                        // the edit and more buttons are shown.
                        if (author.getUser_id().equals(UserPrefs.getInstance().getUid())) {
                            followButton.setVisibility(View.GONE);
                            editButton.setVisibility(View.VISIBLE);
                            moreButton.setVisibility(View.VISIBLE);
                        } else {
                            // Otherwise is_follow 0 gives the white-background "follow" style and
                            // any other value gives the framed "followed" style with red text.
                            if (notesEntity.getIs_follow() == 0) {
                                followButton.setBackgroundResource(R.drawable.circle_white);
                                followButton.setText(getResources().getString(R.string.follow_suit));
                                followButton.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                followButton.setBackgroundResource(R.drawable.kuang1);
                                followButton.setText(getResources().getString(R.string.is_follow));
                                followButton.setTextColor(getResources().getColor(R.color.redc));
                            }

                        }

                    }
                    // Only the first image is loaded, as a bitmap, into NotesDetailImageTarget; it
                    // is also kept in firstImage for sharing.
                    List<NotesModel.ArticleImgEntity> article_img = notesEntity.getArticle_img();
                    if (!CollectionUtils.isEmpty(article_img)) {
                        firstImage = article_img.get(0);
                        Glide.with(this).load(AppConfig.getInstance().getBaseUrl() + firstImage.getImg_url()).asBitmap().into(new NotesDetailImageTarget(this));
                    }
                    List<NotesModel.GoodsEntity> goods_list = notesEntity.getGoods_list();
                    // goodsLayout is made visible only when the note lists products, and only the
                    // first product is displayed.
                    if (!CollectionUtils.isEmpty(goods_list)) {
                        goodsLayout.setVisibility(View.VISIBLE);
                        firstGoods = goods_list.get(0);
                        Glide.with(this).load(AppConfig.getInstance().getBaseUrl() + firstGoods.getImg())
                                .placeholder(R.drawable.yr_youlike_jingxuan)
                                .into(goodsImage);
                        goodsName.setText(firstGoods.getName());
                        goodsSellPrice.setText("￥ " + firstGoods.getSell_price());
                        goodsMarketPrice.setText("￥ " + firstGoods.getMarket_price());
                    }
                    List<NotesModel.CommentsEntity> articlePosts = notesEntity.getArticle_post();
                    // The comment adapter is replaced only when comments exist; an empty list
                    // leaves the adapter's current rows as they are.
                    if (!CollectionUtils.isEmpty(articlePosts)) {
                        commentAdapter.replaceAll(articlePosts);
                    }
                }
            }
        }

        // On a delete reply the server message is always toasted; on success the user's home page
        // opens and this screen closes.
        if (action == HttpConfig.notesDelete.getType()) {
            BaseModel model = (BaseModel) result;
            ToastUtils.show2(model.getMsg());
            if (model.isResult()) {
                ActivityNavigator.openUserHomePage(this, UserPrefs.getInstance().getUid());
                finish();
            }
        }

        // A successful collect reply always switches to the collected icon; this code never
        // switches it back.
        if (action == HttpConfig.collectNotes.getType()) {
            BaseModel model = (BaseModel) result;
            ToastUtils.show2(model.getMsg());
            if (model.isResult()) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.yr_dibulan_yishoucang_f2);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                favoriteText.setCompoundDrawables(drawable1, null, null, null);
            }
        }

        // The like list becomes a single row: columns equal the item count and the grid width is
        // 120dp per item. Twelve items are cut to nine, giving nine columns and a width of 1080dp
        // in pixels; four items give four columns and 480dp.
        if (action == HttpConfig.getLikeList.getType()) {
            List data = (List) result;
            if (!CollectionUtils.isEmpty(data)) {
                if (data.size() > 9) {
                    List list = new ArrayList();
                    for (int i = 0; i < 9; i++) {
                        list.add(data.get(i));
                    }
                    ViewGroup.LayoutParams params = likeGridView.getLayoutParams();
                    params.width = DimenUtils.dpToPx(this, 120.0F) * list.size();
                    likeGridView.setLayoutParams(params);
                    likeGridView.setNumColumns(list.size());
                    likeAdapter.replaceAll(list);
                } else {
                    ViewGroup.LayoutParams params = likeGridView.getLayoutParams();
                    params.width = DimenUtils.dpToPx(this, 120.0F) * data.size();
                    likeGridView.setLayoutParams(params);
                    likeGridView.setNumColumns(data.size());
                    likeAdapter.replaceAll(data);
                }
            }
        }

        // Articles by tag are shown only when the reply's result flag is true, capped at the first
        // 20 entries.
        if (action == HttpConfig.getArticleByTag.getType()) {
            NotesNotesModel model = (NotesNotesModel) result;
            if (model.isResult()) {
                List data = model.getData();
                if (!CollectionUtils.isEmpty(data)) {
                    if (data.size() > 20) {
                        List list = new ArrayList();
                        for (int i = 0; i < 20; i++) {
                            list.add(data.get(i));
                        }
                        articleAdapter.replaceAll(list);
                    } else {
                        articleAdapter.replaceAll(data);
                    }
                }
            }
        }
        // Runs after every reply, whatever the action, so the view scrolls back to the top each
        // time one is handled.
        scrollViewToTop(scrollView);
    }


    /**
     * Requires a token longer than one character, otherwise opens login. author comes from the
     * same detail reply as notesEntity.
     */
    private void onFollowClick() {
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            if (notesEntity != null) {
                // is_follow 0 sends follow with an UnfollowCallback, 1 sends cancelFollow with a
                // FollowCallback, and any other value sends nothing.
                if (notesEntity.getIs_follow() == 0) {
                    ForumApi.getInstance().follow(new UnfollowCallback(NotesDetailActivity.this), author.getUser_id());
                } else if (notesEntity.getIs_follow() == 1) {
                    ForumApi.getInstance().cancelFollow(new FollowCallback(NotesDetailActivity.this), author.getUser_id());
                }

            }
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    /**
     * Broadcasts the author id and the current is_follow value. The receiver registered in
     * initView listens for this same action, so this screen receives its own broadcast too.
     * Requires author and notesEntity to be set.
     */
    final void sendFollowStatusBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.follow.status");
        intent.putExtra("user_id", author.getUser_id());
        // The value sent is whatever notesEntity currently holds; this method does not change it.
        intent.putExtra("follow_status", notesEntity.getIs_follow());
        sendBroadcast(intent);
    }

    /**
     * Builds a share panel from the loaded note; onClick calls it only when notesEntity is set.
     */
    private void shareNotes() {
        OnekeyShare oks = new OnekeyShare();
        // An empty title falls back to the app name.
        if (!TextUtils.isEmpty(notesEntity.getTitle())) {
            oks.setTitle(notesEntity.getTitle());
        } else {
            oks.setTitle(getResources().getString(R.string.app_name));
        }
        // The page URL is the domain string resource plus a query carrying the note id; the same
        // URL is used as title URL, link and site URL.
        String url = getResources().getString(R.string.domain) + "/index.php?controller=community&action=notedetail&topic_id=" + notesEntity.getId();
        oks.setTitleUrl(url);
        oks.setText(notesEntity.getContent());
        if (firstImage != null) {
            oks.setImageUrl(AppConfig.getInstance().getBaseUrl() + firstImage.getImg_url());
        }
        oks.setUrl(url);
        oks.setComment(getString(R.string.app_name));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);
        // Silent mode is turned on, and SSO is disabled for authorization, so authorization does
        // not go through an installed client app.
        oks.setSilent(true);
        oks.setShareContentCustomizeCallback(new ShareContentCallback(this));
        oks.setCallback(new SharePlatformListener(this));
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView. It runs before super.onDestroy so the
        // receiver is removed before the activity goes away.
        unregisterReceiver(followReceiver);
        super.onDestroy();
    }
}
