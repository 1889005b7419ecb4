/*
 * Shows a user's profile page: the header, a grid of public notes and up to two groups of
 * collected notes. initData reads userId from the launching intent and starts three ForumApi
 * requests with this activity as listener. Each reply returns through onSuccess, which picks a
 * branch by request type and writes into views bound in initView, so those views have to be bound
 * before any reply arrives. Clicks from all wired views land in onClick and are told apart by view
 * id. Receivers for follow-status and note-deletion broadcasts are registered in initView and
 * unregistered in onDestroy.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.NotesPublicAdapter;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.android.ui.views.widget.NoScrollGridView;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.CategoryNotesModel;
import com.pelverio.hutao.model.NotesPublicModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserHomePageActivity extends BaseHutaoActivity implements View.OnClickListener {
    private ScrollView scrollView;
    private TextView headerNameView;
    private TextView shareButton;

    private CircleImageView avatarView;
    private TextView nameView;
    private TextView vipLevelView;
    /**
     * Styled in onSuccess by is_follow: hidden on the viewer's own profile, otherwise given one
     * background, text and colour when not followed and another when followed.
     */
    Button followButton;
    private TextView followCountView;
    private TextView fansCountView;
    private TextView messageButton;

    /**
     * Empty state for collected notes: shown when the collected-notes list is empty or the request
     * failed, and hidden once at least one category arrives.
     */
    private TextView emptyView;
    private TextView publicNotesCountView;
    private TextView notesCountView;
    private LinearLayout firstGroupLayout;
    private LinearLayout secondGroupLayout;
    private TextView firstGroupTitleView;
    private TextView firstGroupCountView;
    private ImageView firstGroupImage1;
    private ImageView firstGroupImage2;
    private ImageView firstGroupImage3;
    private ImageView firstGroupImage4;
    private TextView secondGroupTitleView;
    private TextView secondGroupCountView;
    private ImageView secondGroupImage1;
    private ImageView secondGroupImage2;
    private ImageView secondGroupImage3;
    private ImageView secondGroupImage4;

    private NoScrollGridView productGrid;
    /**
     * Hidden once a public-notes reply brings at least one note; nothing in this class shows it
     * again.
     */
    private TextView publicEmptyView;

    /**
     * Backs productGrid; each successful public-notes reply appends its items here with addAll.
     */
    private NotesPublicAdapter notesAdapter;

    /**
     * Registered in initView and unregistered in onDestroy, so both receiver fields must stay set
     * between those two calls.
     */
    private UserHomeFollowStatusReceiver followStatusReceiver;
    private UserHomeDeleteNotesReceiver deleteNotesReceiver;
    /**
     * Profile owner's id, read from the intent extra userId in initData and replaced in
     * onNewIntent; every request and navigation here uses it.
     */
    String userId;

    /**
     * Cached from the first and second collected-notes categories so onClick can open their detail
     * screens. Each group layout gets its click listener only when these fields are filled, so a
     * click reaches onClick only after they have been assigned.
     */
    private String firstTagId;
    private String firstTitle;
    private String firstArticleCount;
    private String secondTagId;
    private String secondTitle;
    private String secondArticleCount;

    /**
     * Null until a successful user-info reply carries data; toggleFollow and shareUser do nothing
     * while it is null, and broadcastFollowStatus needs it set.
     */
    PersonalInfoModel.DataEntity userInfo;

    /**
     * Single callback for all three requests. The three type checks are independent ifs, so their
     * order does not matter; isSuccess and tag are not read.
     */
    @Override
    public void onSuccess(Serializable result, int type, boolean isSuccess, Object tag) {
        if (type == HttpConfig.userInfo.getType()) {
            PersonalInfoModel personalInfoModel = (PersonalInfoModel) result;
            // A false result leaves the header as it was.
            if (personalInfoModel.isResult()) {
                userInfo = personalInfoModel.getData();
                if (userInfo != null) {
                    // The avatar URL is used as returned, unlike the collected-note images below,
                    // which are prefixed with the base URL.
                    Glide.with(this)
                            .load(userInfo.getHead_ico())
                            .placeholder(2130837931)
                            .into(avatarView);
                    headerNameView.setText(userInfo.getUsername());
                    nameView.setText(userInfo.getUsername());
                    // With no sex value no drawable is set; "男" picks one drawable and any other
                    // non-empty value picks the other.
                    if (!TextUtils.isEmpty(userInfo.getSex())) {
                        if (userInfo.getSex().equals("男")) {
                            Drawable drawable = getResources().getDrawable(2130838085);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to its minimum size first; without this the icon would have
                            // zero size and not show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            nameView.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(2130838562);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            nameView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                    // Label, a space, then the number, e.g. the label followed by " 12" when
                    // follow_number is 12.
                    followCountView.setText(getResources().getString(2131100129) + " " + userInfo.getFollow_number());
                    fansCountView.setText(getResources().getString(2131100127) + " " + userInfo.getFans_number());

                    PersonalInfoModel.GroupEntity groupEntity = userInfo.getGroup_info();
                    if (groupEntity != null) {
                        // Level 3 shows as "VIP3"; with no group info the view keeps whatever text
                        // it had.
                        vipLevelView.setText("VIP" + groupEntity.getLevel());
                    }

                    // On the viewer's own profile the follow button is hidden entirely.
                    if (userInfo.getUser_id().equals(UserPrefs.getInstance().getUid())) {
                        followButton.setVisibility(View.GONE);
                    } else {
                        // is_follow 0 gets the not-followed style; every other value gets the
                        // followed style.
                        if (userInfo.getIs_follow() == 0) {
                            followButton.setBackgroundResource(2130837893);
                            followButton.setText(getResources().getString(2131100481));
                            followButton.setTextColor(getResources().getColor(2131493171));
                        } else {
                            followButton.setBackgroundResource(2130837894);
                            followButton.setText(getResources().getString(2131100135));
                            followButton.setTextColor(getResources().getColor(2131492975));
                        }
                    }
                }
            }
        }
        if (type == HttpConfig.publicNotes.getType()) {
            NotesPublicModel notesPublicModel = (NotesPublicModel) result;
            if (notesPublicModel.isResult()) {
                // Shows the label, " · " and the server's count, e.g. label · 8; the count comes
                // from the reply, not from the number of items added.
                publicNotesCountView.setText(getResources().getString(2131100144) + " · " + notesPublicModel.getCount());
                if (!CollectionUtils.isEmpty(notesPublicModel.getData())) {
                    publicEmptyView.setVisibility(View.GONE);
                    // Appends this reply's notes; earlier items in the adapter stay.
                    notesAdapter.addAll((Collection) notesPublicModel.getData());
                }
            }
            // Runs whether or not the reply succeeded.
            scrollViewToTop(scrollView);
        }
        if (type == HttpConfig.collectedNotes.getType()) {
            CategoryNotesModel categoryNotesModel = (CategoryNotesModel) result;
            // A null or failed reply falls to the final else and only shows the empty state with
            // the bare label.
            if (categoryNotesModel != null && categoryNotesModel.isResult()) {
                // Hides both group cards and restores placeholder images before filling, so a
                // category or image missing from this reply does not keep what an earlier reply
                // showed.
                resetNoteImages();
                // Label, " · ", then the total number of collected notes from the reply.
                notesCountView.setText(getResources().getString(2131100141) + " · " + categoryNotesModel.getNumber());
                List<CategoryNotesModel.CategoryEntity> categoryEntities = categoryNotesModel.getData();
                if (!CollectionUtils.isEmpty(categoryEntities)) {
                    emptyView.setVisibility(View.GONE);
                    // Only indexes 0 and 1 are used, and any further categories are ignored. A
                    // null entry at index 0 leaves the first card hidden rather than moving the
                    // next category into it.
                    for (int i = 0; i < categoryEntities.size(); i++) {
                        CategoryNotesModel.CategoryEntity categoryEntity = categoryEntities.get(i);
                        if (categoryEntity != null) {
                            if (i == 0) {
                                firstGroupLayout.setVisibility(View.VISIBLE);
                                firstGroupTitleView.setText(categoryEntity.getTitle());
                                // Article count followed by a suffix string, e.g. "5" plus the
                                // suffix.
                                firstGroupCountView.setText(categoryEntity.getArticle_number() + getResources().getString(2131100071));
                                firstTagId = categoryEntity.getTag_id();
                                firstTitle = categoryEntity.getTitle();
                                firstArticleCount = categoryEntity.getArticle_number();
                                firstGroupLayout.setOnClickListener(this);
                                List<CategoryNotesModel.ArticleEntity> articleEntities = categoryEntity.getArticle_list();
                                if (!CollectionUtils.isEmpty(articleEntities)) {
                                    // At most four images per group: article m fills slot m+1 and
                                    // articles past the fourth are skipped. Slots with no article,
                                    // or a null one, keep the placeholder set by resetNoteImages.
                                    for (int m = 0; m < articleEntities.size(); m++) {
                                        CategoryNotesModel.ArticleEntity articleEntity = articleEntities.get(m);
                                        if (articleEntity != null) {
                                            if (m == 0) {
                                                // img_url is appended directly to the configured
                                                // base URL with no separator added.
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(firstGroupImage1);
                                            } else if (m == 1) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(firstGroupImage2);
                                            } else if (m == 2) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(firstGroupImage3);
                                            } else if (m == 3) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(firstGroupImage4);
                                            }
                                        }
                                    }
                                }
                            } else if (i == 1) {
                                // Same filling as the first group, applied to the second category.
                                secondGroupLayout.setVisibility(View.VISIBLE);
                                secondGroupTitleView.setText(categoryEntity.getTitle());
                                secondGroupCountView.setText(categoryEntity.getArticle_number() + getResources().getString(2131100071));
                                secondTagId = categoryEntity.getTag_id();
                                secondTitle = categoryEntity.getTitle();
                                secondArticleCount = categoryEntity.getArticle_number();
                                secondGroupLayout.setOnClickListener(this);
                                List<CategoryNotesModel.ArticleEntity> articleEntities = categoryEntity.getArticle_list();
                                if (!CollectionUtils.isEmpty(articleEntities)) {
                                    for (int m = 0; m < articleEntities.size(); m++) {
                                        CategoryNotesModel.ArticleEntity articleEntity = articleEntities.get(m);
                                        if (articleEntity != null) {
                                            if (m == 0) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(secondGroupImage1);
                                            } else if (m == 1) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(secondGroupImage2);
                                            } else if (m == 2) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(secondGroupImage3);
                                            } else if (m == 3) {
                                                Glide.with(this)
                                                        .load(AppConfig.getInstance().getBaseUrl() + articleEntity.getImg_url())
                                                        .placeholder(2130837697)
                                                        .into(secondGroupImage4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An empty category list shows the empty state and the count label without a
                    // number.
                    emptyView.setVisibility(View.VISIBLE);
                    notesCountView.setText(getResources().getString(2131100141));
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                notesCountView.setText(getResources().getString(2131100141));
            }
        }
    }

    /**
     * Uses INVISIBLE, not GONE, so the cards keep their space while hidden; called before each
     * successful collected-notes fill.
     */
    private void resetNoteImages() {
        firstGroupLayout.setVisibility(View.INVISIBLE);
        secondGroupLayout.setVisibility(View.INVISIBLE);
        firstGroupImage1.setImageResource(2130837697);
        firstGroupImage2.setImageResource(2130837697);
        firstGroupImage3.setImageResource(2130837697);
        firstGroupImage4.setImageResource(2130837697);
        secondGroupImage1.setImageResource(2130837697);
        secondGroupImage2.setImageResource(2130837697);
        secondGroupImage3.setImageResource(2130837697);
        secondGroupImage4.setImageResource(2130837697);
    }

    @Override
    protected void initView() {
        // Binds every view that onSuccess and onClick use and routes their clicks to this
        // activity.
        setContentView(2130903202);
        findView(R.id.ib_over).setOnClickListener(this);
        findView(R.id.tv_collect_category).setOnClickListener(this);
        scrollView = (ScrollView) findView(R.id.sv_main);
        headerNameView = (TextView) findView(R.id.tv_title);
        shareButton = (TextView) findView(R.id.tv_share);
        // Share icon drawn to the left of the text; its bounds are set for the same reason as the
        // gender icon in onSuccess.
        Drawable drawable = getResources().getDrawable(2130838103);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shareButton.setCompoundDrawables(drawable, null, null, null);
        shareButton.setOnClickListener(this);
        avatarView = (CircleImageView) findView(R.id.civ_head_ico);
        nameView = (TextView) findView(R.id.tv_name);
        vipLevelView = (TextView) findView(R.id.tv_vip_level);
        followButton = (Button) findView(R.id.tv_focus);
        followButton.setOnClickListener(this);
        followCountView = (TextView) findView(R.id.tv_focus_number);
        followCountView.setOnClickListener(this);
        fansCountView = (TextView) findView(R.id.tv_fans);
        fansCountView.setOnClickListener(this);
        messageButton = (TextView) findView(R.id.tv_msg);
        messageButton.setOnClickListener(this);
        emptyView = (TextView) findView(R.id.tv_collect_empty);
        publicEmptyView = (TextView) findView(R.id.tv_public_empty);
        publicNotesCountView = (TextView) findView(R.id.tv_public_notes_count);
        notesCountView = (TextView) findView(R.id.tv_notes_count);
        firstGroupLayout = (LinearLayout) findView(R.id.ll_first_group);
        secondGroupLayout = (LinearLayout) findView(R.id.ll_second_group);
        firstGroupTitleView = (TextView) findView(R.id.tv_first_title);
        firstGroupCountView = (TextView) findView(R.id.tv_first_article_count);
        firstGroupImage1 = (ImageView) findView(R.id.iv_first_image1);
        firstGroupImage2 = (ImageView) findView(R.id.iv_first_image2);
        firstGroupImage3 = (ImageView) findView(R.id.iv_first_image3);
        firstGroupImage4 = (ImageView) findView(R.id.iv_first_image4);
        secondGroupTitleView = (TextView) findView(R.id.tv_second_title);
        secondGroupCountView = (TextView) findView(R.id.tv_second_article_count);
        secondGroupImage1 = (ImageView) findView(R.id.iv_second_image1);
        secondGroupImage2 = (ImageView) findView(R.id.iv_second_image2);
        secondGroupImage3 = (ImageView) findView(R.id.iv_second_image3);
        secondGroupImage4 = (ImageView) findView(R.id.iv_second_image4);
        productGrid = (NoScrollGridView) findView(R.id.gv_public_notes);
        notesAdapter = new NotesPublicAdapter(this);
        productGrid.setAdapter(notesAdapter);
        // The grid's click listener gets this activity; the adapter stays empty until a
        // public-notes reply fills it.
        productGrid.setOnItemClickListener(new UserNotesItemClickListener(this));
        followStatusReceiver = new UserHomeFollowStatusReceiver(this);
        // Listens for the same action that broadcastFollowStatus sends, so this activity also
        // receives its own follow broadcasts.
        IntentFilter filter = new IntentFilter("com.hengtong.hutao.action.follow.status");
        registerReceiver(followStatusReceiver, filter);
        deleteNotesReceiver = new UserHomeDeleteNotesReceiver(this);
        // Note-deletion broadcasts sent elsewhere reach this activity through this filter.
        IntentFilter deleteFilter = new IntentFilter("com.hengtong.hutao.action.delete.notes");
        registerReceiver(deleteNotesReceiver, deleteFilter);
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null and hold a userId entry; the id is read before any request
        // because all three use it.
        userId = getIntent().getExtras().getString("userId");
        // The three requests are independent, and each result is handled by its own branch in
        // onSuccess.
        ForumApi.getInstance().loadUserInfo(this, userId);

        ForumApi.getInstance().loadPublicNotes(this, userId);

        ForumApi.getInstance().loadCollectedNotes(this, userId, 1);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; views with no matching case do nothing.
        switch (v.getId()) {
            case R.id.ib_over:
                finish();
                break;
            case R.id.tv_share:
                shareUser();
                break;
            case R.id.tv_focus:
                toggleFollow();
                break;
            case R.id.tv_focus_number:
                // The fans-and-focus screen is opened for userId with 1 from the follow count and
                // 0 from the fans count.
                ActivityNavigator.openFansAndFocus(this, 1, 0, userId);
                break;
            case R.id.tv_fans:
                ActivityNavigator.openFansAndFocus(this, 0, 0, userId);
                break;
            case R.id.tv_msg:
                // A null or empty token opens login instead of the next screen.
                if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() < 1) {
                    ActivityNavigator.openLogin((Context) this);
                } else {
                    ActivityNavigator.openPhoto((Context) this);
                }
                break;
            case R.id.ll_first_group:
                // Reachable only after a collected-notes reply has set this group's listener and
                // fields.
                ActivityNavigator.openCollectCategoryDetail(this, userId, firstTagId, firstTitle, firstArticleCount);
                break;
            case R.id.ll_second_group:
                ActivityNavigator.openCollectCategoryDetail(this, userId, secondTagId, secondTitle, secondArticleCount);
                break;
            case R.id.tv_collect_category:
                ActivityNavigator.openCollectCategory(this, userId);
                break;
        }
    }

    // Needs a login; follows or unfollows depending on the current state.
    private void toggleFollow() {
        // A token of length 0 or 1 counts as logged out here and opens login.
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            ActivityNavigator.openLogin((Context) this);
        } else {
            // Before user info has loaded the click does nothing; is_follow values other than 0
            // and 1 do nothing either.
            if (userInfo != null) {
                if (userInfo.getIs_follow() == 0) {
                    // Each callback is given this activity, and the request targets userId.
                    ForumApi.getInstance().follow(new UserHomeFollowCallback(this), userId);
                } else if (userInfo.getIs_follow() == 1) {
                    ForumApi.getInstance().cancelFollow(new UserHomeUnfollowCallback(this), userId);
                }
            }
        }
    }

    // Lets other screens update the follow state of this user.
    final void broadcastFollowStatus() {
        // Must only run once userInfo is set, since its id and is_follow go out as the extras
        // user_id and follow_status; the receiver registered in initView hears this broadcast too.
        Intent followIntent = new Intent();
        followIntent.setAction("com.hengtong.hutao.action.follow.status");
        followIntent.putExtra("user_id", userInfo.getUser_id());
        followIntent.putExtra("follow_status", userInfo.getIs_follow());
        sendBroadcast(followIntent);
    }

    private void shareUser() {
        // There is nothing to share until user info has loaded.
        if (userInfo == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(userInfo.getUsername() + getResources().getString(2131100465));
        // The title link, the link and the site link all use one address: a string-resource base,
        // the community user page path and the user's id.
        oks.setTitleUrl(getResources().getString(2131100068) + "/index.php?controller=community&action=userzoom&user_id=" + userInfo.getUser_id());
        oks.setText(getResources().getString(2131100464));
        // The avatar URL serves as the share image.
        oks.setImageUrl(userInfo.getHead_ico());
        oks.setUrl(getResources().getString(2131100068) + "/index.php?controller=community&action=userzoom&user_id=" + userInfo.getUser_id());
        oks.setComment(getString(2131100066));
        oks.setSite(getString(2131100066));
        oks.setSiteUrl(getResources().getString(2131100068) + "/index.php?controller=community&action=userzoom&user_id=" + userInfo.getUser_id());
        // Silent mode and disabled SSO are OnekeyShare options; UserHomeShareCustomizer gets this
        // activity and can adjust the content per platform.
        oks.setSilent(true);
        oks.setShareContentCustomizeCallback(new UserHomeShareCustomizer(this));
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations in initView.
        unregisterReceiver(followStatusReceiver);
        unregisterReceiver(deleteNotesReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces userId, but only the public-notes request is sent again. The
        // header and collected groups keep the previous load, and the new notes are appended after
        // the grid's existing items.
        userId = intent.getExtras().getString("userId");
        ForumApi.getInstance().loadPublicNotes(this, userId);
    }
}
