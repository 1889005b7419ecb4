/*
 * Shows one user's collection category as a paged grid of notes, with the owner's profile header,
 * a follow toggle, sharing and multi-select deletion. initData reads userId, tagId, title and
 * count from the intent extras and sends two requests: one for the profile and one for the first
 * page. Both responses land in onSuccess, which branches on the request type. Pull-up loads
 * further pages through page and refreshMode, appending to the adapter built by the first page
 * response. Edit mode, the adapter's checked map, selectedItems and the delete response work
 * together to remove notes locally and broadcast the change. A receiver registered in initView and
 * unregistered in onDestroy listens for the follow-status action.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CheckableNotesAdapter;
import com.pelverio.hutao.android.ui.views.widget.CircleImageView;
import com.pelverio.hutao.android.ui.views.widget.NoScrollGridView;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.android.ui.views.widget.actionsheet.ActionSheetDialog2;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectCategoryDetailActivity extends BaseHutaoActivity implements
        View.OnClickListener, PullNewLayoutListener {
    int selectedCount;
    private NoScrollGridView gridView;
    private PullToRefreshNewLayout refreshLayout;
    private TextView toolbarTitleView;
    private TextView titleView;
    private TextView countView;
    private LinearLayout tagContainer;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView fansView;
    Button followButton;
    private TextView levelView;
    private ScrollView scrollView;
    private TextView shareView;
    CheckableNotesAdapter adapter;
    private View loadMoreView;
    private RelativeLayout editBar;
    private TextView selectToggleView;
    TextView selectedCountView;
    private Button deleteButton;
    /**
     * The same action is registered for in initView and sent by sendFollowStatusBroadcast, so this
     * activity also receives its own follow broadcasts.
     */
    private static final String FOLLOW_STATUS_RECEIVER_ACTION = "com.hengtong.hutao.action.follow.status";
    private String userId;
    String tagId;
    private String title;
    private String count;
    /**
     * Pages start at 1. onPullUp increments this before requesting, and an empty or failed page
     * steps it back so the next pull asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 20;
    // -1: first load, 1: loading the next page
    private int refreshMode = -1;
    /**
     * Rebuilt from the adapter's checked map on each delete press. The delete response removes
     * exactly these entities from the adapter data, so it must still hold them when that response
     * arrives.
     */
    List<NotesCategoryModel.NotesCategoryEntity> selectedItems = new ArrayList<>();
    private CollectDetailFollowStatusReceiver followStatusReceiver;
    /**
     * Null until a profile response succeeds. toggleFollow does nothing while it is null, and
     * sendFollowStatusBroadcast may only run once it is set.
     */
    PersonalInfoModel.DataEntity userInfo;

    @Override
    public void onSuccess(Serializable model, int type, boolean err, Object error) {
        // Profile response: fills the header. Nothing changes when the result flag is false or the
        // data is null.
        if (type == HttpConfig.userInfo.getType()) {
            PersonalInfoModel infoModel = (PersonalInfoModel) model;
            if (infoModel.isResult()) {
                userInfo = infoModel.getData();
                if (userInfo != null) {
                    Glide.with(this).load(userInfo.getHead_ico()).placeholder(R.drawable.default_avatar).into(avatarView);
                    nameView.setText(userInfo.getUsername());
                    // An empty sex value leaves the name without an icon. A value equal to the
                    // fixed literal gets one icon and any other value gets the other. setBounds is
                    // required because setCompoundDrawables, unlike the WithIntrinsicBounds
                    // variant, draws nothing for a drawable without bounds.
                    if (!TextUtils.isEmpty(userInfo.getSex())) {
                        if (userInfo.getSex().equals("男")) {
                            Drawable drawable = getResources().getDrawable(R.drawable.nanzi_icon);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            nameView.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.nvzi_icon);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            nameView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                    // The fan count is joined directly to the resource suffix; for example, 12
                    // gives "12" followed by that text.
                    fansView.setText(userInfo.getFans_number() + getResources().getString(R.string.common_user_my_fans));
                    PersonalInfoModel.GroupEntity group_info = userInfo.getGroup_info();
                    if (group_info != null) {
                        levelView.setText("VIP" + group_info.getLevel());
                    }
                    // On one's own collection, the follow button is hidden (INVISIBLE keeps its
                    // space) and the edit toggle is shown. For other users, is_follow 0 shows the
                    // follow style and any other value shows the followed style.
                    if (userInfo.getUser_id().equals(UserPrefs.getInstance().getUid())) {
                        followButton.setVisibility(View.INVISIBLE);
                        selectToggleView.setVisibility(View.VISIBLE);
                    } else {
                        if (userInfo.getIs_follow() == 0) {
                            followButton.setBackgroundResource(R.drawable.tag_bg_follow);
                            followButton.setText(getResources().getString(R.string.notes_action_follow));
                            followButton.setTextColor(getResources().getColor(R.color.co_notes_markTextColor));
                        } else {
                            followButton.setBackgroundResource(R.drawable.tag_unfollow);
                            followButton.setText(getResources().getString(R.string.common_followed));
                            followButton.setTextColor(getResources().getColor(R.color.co_notes_favColor));
                        }
                    }
                    List<PersonalInfoModel.TagEntity> tags = userInfo.getTags();
                    if (!CollectionUtils.isEmpty(tags)) {
                        // The break at index 2 ends the loop after the third tag, so with five
                        // tags only indexes 0, 1 and 2 are added. Layout params are built in code
                        // because inflating with a null root keeps none from XML; the 10 px right
                        // margin spaces the tags.
                        for (int i = 0; i < tags.size(); i++) {
                            PersonalInfoModel.TagEntity tagEntity = tags.get(i);
                            View tagParentView = LayoutInflater.from(this).inflate(R.layout.view_user_tag, null);
                            TextView tagView = (TextView) tagParentView.findViewById(R.id.tv_tag);
                            tagView.setText(tagEntity.getTitle());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 10, 0);
                            tagView.setLayoutParams(params);
                            tagContainer.addView(tagView);
                            //只显示前三个标签
                            if (i == 2) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Notes page response. A page of exactly pageSize (20) items means more may follow, so
        // no-more is cleared. A shorter page, such as 7 items, sets no-more so pull-up stops.
        if (type == HttpConfig.getFavouriteCollect.getType()) {
            NotesCategoryModel model1 = (NotesCategoryModel) model;
            if (model1.isResult()) {
                List<NotesCategoryModel.NotesCategoryEntity> entities = model1.getData();
                if (!CollectionUtils.isEmpty(entities)) {
                    if (entities != null && entities.size() == pageSize) {
                        loadMoreView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }
                    // refreshMode 1 appends to the current adapter. Otherwise the response builds
                    // a new adapter, and adapter stays null until a first page with items arrives.
                    if (refreshMode == 1) {
                        refreshLayout.loadMoreFinish(0);
                        adapter.getData().addAll(entities);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CheckableNotesAdapter(this, entities);
                        gridView.setAdapter(adapter);
                    }
                }else {
                    // Undo the increment from onPullUp. Page 1 never drops below 1.
                    if (page>1) {
                        refreshLayout.loadMoreFinish(0);
                        page--;
                    }
                }
            }else {
                // A server-side failure gets the same step-back as an empty page, so the next pull
                // retries that page.
                if (page>1) {
                    refreshLayout.loadMoreFinish(0);
                    page--;
                }
            }
            // Runs after every notes response, whether or not items arrived.
            scrollViewToTop(scrollView);
        }
        // Delete response: the server message is shown either way. Only on success are the chosen
        // items removed, check mode ended, the edit bar hidden and the delete broadcast sent.
        if (type == HttpConfig.deleteFavouriteCollect.getType()) {
            BaseModel model1 = (BaseModel) model;
            ToastUtils.show2(model1.getMsg());
            if (model1.isResult()) {
                selectToggleView.setText(getResources().getString(R.string.user_home_edit));
                // removeAll matches by equals against the entities that onClick copied out of this
                // same adapter list.
                adapter.getData().removeAll(selectedItems);
                adapter.setCheckMode(false);
                adapter.notifyDataSetChanged();
                editBar.setVisibility(View.GONE);
                sendDeleteNotesBroadcast();
            }
        }

    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {

    }

    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        // Marks the coming response as load-more so onSuccess feeds the existing adapter instead
        // of building a new one.
        refreshMode = 1;
        // Incremented before the request so it asks for the next page; onSuccess steps it back
        // when that page is empty or fails.
        page++;
        ForumApi.getInstance().loadFavouriteCollect(this, userId, tagId, page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collect_detail);

        refreshLayout = (PullToRefreshNewLayout) findView(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        // Only load-more is used here, which is why onPullDown is empty. No-more stays on until a
        // full first page arrives.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        loadMoreView = findView(R.id.load_more);
        loadMoreView.setVisibility(View.INVISIBLE);

        findView(R.id.view_left).setOnClickListener(this);
        titleView = (TextView) findView(R.id.view_bar_title);
        shareView = (TextView) findView(R.id.btn_fav);
        shareView.setOnClickListener(this);
        selectToggleView = (TextView) findView(R.id.view_right);
        selectToggleView.setOnClickListener(this);
        toolbarTitleView = (TextView) findView(R.id.tv_title);
        countView = (TextView) findView(R.id.tv_count);
        tagContainer = (LinearLayout) findView(R.id.ll_user_tag_container);
        avatarView = (CircleImageView) findView(R.id.iv_avatar);
        nameView = (TextView) findView(R.id.tv_nickname);
        levelView = (TextView) findView(R.id.tv_user_level);
        fansView = (TextView) findView(R.id.tv_user_fans);
        followButton = (Button) findView(R.id.btn_follow);
        followButton.setOnClickListener(this);
        scrollView = (ScrollView) findView(R.id.sv_container);
        editBar = (RelativeLayout) findView(R.id.rl_action_container);
        selectedCountView = (TextView) findView(R.id.tv_action_number);
        // The selected-count text starts at zero through the format string.
        selectedCountView.setText(String.format(getResources().getString(R.string.user_home_action_number), 0));
        deleteButton = (Button) findView(R.id.btn_action_delete);
        deleteButton.setOnClickListener(this);
        gridView = (NoScrollGridView) findView(R.id.gv_content);
        // Registered here and unregistered in onDestroy, so both lifecycle methods must run as a
        // pair.
        followStatusReceiver = new CollectDetailFollowStatusReceiver(this);
        IntentFilter filter = new IntentFilter(FOLLOW_STATUS_RECEIVER_ACTION);
        registerReceiver(followStatusReceiver, filter);
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null, so the activity has to be started with a bundle holding
        // these string keys. A missing count yields null, which concatenation shows as the text
        // "null" before the suffix.
        userId = getIntent().getExtras().getString("userId");
        tagId = getIntent().getExtras().getString("tagId");
        title = getIntent().getExtras().getString("title");
        count = getIntent().getExtras().getString("count");
        titleView.setText(title);
        toolbarTitleView.setText(title);
        countView.setText(count + getResources().getString(R.string.user_detail_count_suffix));
        // These two requests are independent and onSuccess handles each by type, whichever returns
        // first. Here page is still 1 and refreshMode is -1, so the first notes response builds
        // the adapter.
        ForumApi.getInstance().loadUserInfo(this, userId);
        ForumApi.getInstance().loadFavouriteCollect(this, userId, tagId, page);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.view_right:
                // The edit toggle does nothing until at least one note is loaded. Entering check
                // mode switches the label to cancel, shows the edit bar and installs a new
                // selection listener each time.
                if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
                    if (adapter.isCheckMode()) {
                        selectToggleView.setText(getResources().getString(R.string.user_home_edit));
                        adapter.setCheckMode(false);
                        adapter.notifyDataSetChanged();
                        editBar.setVisibility(View.GONE);
                    } else {
                        selectToggleView.setText(getResources().getString(R.string.user_home_action_cancel));
                        adapter.setCheckMode(true);
                        adapter.notifyDataSetChanged();
                        editBar.setVisibility(View.VISIBLE);
                        adapter.setOnItemCheckedListener(new CollectDetailSelectionListener(this));
                    }
                }
                break;
            case R.id.btn_fav:
                share();
                break;
            case R.id.btn_follow:
                toggleFollow();
                break;
            case R.id.btn_action_delete:
                // Each map key is a position in the adapter data, and a true value means checked.
                // For example, {0:true, 3:false, 5:true} selects items 0 and 5. A fresh list is
                // made on each press so earlier selections do not carry over.
                List<NotesCategoryModel.NotesCategoryEntity> data = adapter.getData();
                selectedItems = new ArrayList<>();
                Map<Integer, Boolean> checkMap = adapter.getCheckedMap();
                for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
                    if (entry.getValue()) {
                        selectedItems.add(data.get(entry.getKey()));
                    }
                }
                if (CollectionUtils.isEmpty(selectedItems)) {
                    ToastUtils.show2(getResources().getString(R.string.user_home_action_tip));
                    return;
                }
                // Confirmation is handed to a dialog; this method sends no delete request itself.
                new ActionSheetDialog2(this)
                        .build().setTitle(getResources().getString(R.string.hint))
                        .setMessage(getResources().getString(R.string.user_collect_action_delete))
                        .setPositiveButton(getResources().getString(R.string.message_delete), new CollectDetailFavoritesClickListener(this))
                        .setNegativeButton(getResources().getString(R.string.message_cancle), new CollectDetailEmptyClickListener(this))
                        .show();
                break;
        }
    }

    /**
     * Broadcasts a fixed action with no extras. It is called only from the successful delete
     * branch of onSuccess.
     */
    private void sendDeleteNotesBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.delete.notes");
        sendBroadcast(intent);
    }

    /**
     * A null token, or one of length 0 or 1, counts as logged out and opens login instead. If
     * userInfo is still null, nothing happens. is_follow 0 follows, 1 unfollows, and any other
     * value does nothing.
     */
    private void toggleFollow() {
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() <= 1) {
            ActivityNavigator.openLogin((Context) this);
            return;
        }
        if (userInfo != null) {
            if (userInfo.getIs_follow() == 0) {
                ForumApi.getInstance().follow(new CollectDetailFollowCallback(this), userId);
            } else if (userInfo.getIs_follow() == 1) {
                ForumApi.getInstance().cancelFollow(new CollectDetailUnfollowCallback(this), userId);
            }
        }
    }

    /**
     * Carries the user id and the current is_follow value read from userInfo, so userInfo must be
     * set before this is called.
     */
    final void sendFollowStatusBroadcast() {
        Intent intent = new Intent();
        intent.setAction(FOLLOW_STATUS_RECEIVER_ACTION);
        intent.putExtra("user_id", userInfo.getUser_id());
        intent.putExtra("follow_status", userInfo.getIs_follow());
        sendBroadcast(intent);
    }

    /**
     * The title and URLs come from string resources, with tagId appended as cat_id. The image is
     * the configured base URL plus the first loaded note's image path, and it is left out when
     * nothing has loaded.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(getResources().getString(R.string.share_base_url));
        oks.setText(getResources().getString(R.string.share_content));
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            oks.setImageUrl(AppConfig.getInstance().getBaseUrl()
                    + ((NotesCategoryModel.NotesCategoryEntity) adapter.getData().get(0)).getImg_url());
        }
        oks.setUrl(getResources().getString(R.string.share_base_url) + "/index.php?controller=community&action=collectlist&cat_id=" + tagId);
        oks.setComment(getString(R.string.app_name));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(getResources().getString(R.string.share_base_url) + "/index.php?controller=community&action=collectlist&cat_id=" + tagId);
        oks.setSilent(true);
        oks.setShareContentCustomizeCallback(new CollectDetailShareCustomizer(this));
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initView. Without it, the receiver would stay registered
        // after the activity is destroyed.
        unregisterReceiver(followStatusReceiver);
        super.onDestroy();
    }
}
