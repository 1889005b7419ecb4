/*
 * Runs the master ranking screen. It has a three-page ViewPager of MasterRankingFragment pages, a
 * search box that opens the search screen when tapped, and a share panel with two invite tabs plus
 * WeChat and QQ sharing. All setup happens in initView; initData and onSuccess are empty. A
 * one-time guide overlay is controlled by an int flag in the "community_masking" preferences.
 * Invites and shares first check for a non-empty OAuth token and open login when it is missing,
 * and back closes the share panel before it closes the screen.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.MasterRankingFragment;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 达人排行榜<br>
 */
public class MasterRankingActivity extends BaseHutaoActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * This overlay is shown by the share icon and hidden by the close button, after an invite or
     * share, and by back; its visibility decides what back does.
     */
    private RelativeLayout sharePanel;
    private ViewPager viewPager;
    private EditText searchEdit;
    private TextView firstTab;
    private TextView secondTab;
    private TextView wechatView;
    private TextView qqView;
    private Button closeButton;
    private ImageView shareIcon;
    private MasterRankingPagerAdapter pagerAdapter;
    /**
     * Holds three pages whose "index" arguments are 0, 1 and 2. The list is filled before the
     * pager adapter is created.
     */
    List<MasterRankingFragment> fragments;
    ImageView guideImage;
    /**
     * Created in initView from gestureListener, which already exists then because field
     * initializers run during construction.
     */
    GestureDetector gestureDetector;
    /**
     * Created when the activity is constructed, with this activity passed to the listener.
     */
    private android.view.GestureDetector.OnGestureListener gestureListener = new MasterFlingListener(this);
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    @Override
    public void onSuccess(Serializable cls, int order, boolean isRe, Object object) {

    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_master);
        this.gestureDetector = new GestureDetector(this, this.gestureListener);
        this.findView(R.id.backImageView).setOnClickListener(this);
        this.sharePanel = (RelativeLayout) this.findView(R.id.master_share_panel);
        this.searchEdit = (EditText) this.findView(R.id.master_search_edit);
        this.searchEdit.setOnClickListener(this);
        this.searchEdit.setOnEditorActionListener(this);// 设置搜索事件监听
        this.shareIcon = (ImageView) this.findView(R.id.master_share_icon);
        this.shareIcon.setOnClickListener(this);
        // 分享
        this.closeButton = (Button) this.findView(R.id.master_share_close_btn);
        this.closeButton.setOnClickListener(this);
        this.firstTab = (TextView) this.findView(R.id.first_tab);
        this.firstTab.setOnClickListener(this);
        this.secondTab = (TextView) this.findView(R.id.second_tab);
        this.secondTab.setOnClickListener(this);
        this.wechatView = (TextView) this.findView(R.id.share_wechat);
        this.wechatView.setOnClickListener(this);
        this.qqView = (TextView) this.findView(R.id.share_qq);
        this.qqView.setOnClickListener(this);
        this.guideImage = (ImageView) this.findView(R.id.guide_img);
        this.guideImage.setOnClickListener(this);
        this.guideImage.setOnTouchListener(new MasterTouchListener(this));// 添加手势操作
        // The flag defaults to 0 when absent, which means the guide has never been shown.
        this.prefs = this.getSharedPreferences("community_masking", Context.MODE_WORLD_READABLE);
        if (this.prefs.getInt("community_masking", 0) == 0) {
            this.guideImage.setVisibility(View.VISIBLE);// 首次进入显示操作指南图片
            this.prefsEditor = this.prefs.edit();
            // The flag is written as soon as the guide is shown, so it appears only on the first
            // visit even if the user leaves without dismissing it.
            this.prefsEditor.putInt("community_masking", 1); // 保存‘1’，不再是首次进入达人排行
            // commit writes the preference synchronously before setup continues.
            this.prefsEditor.commit();
        }
        // viewpager
        this.viewPager = (ViewPager) this.findView(R.id.master_pager);
        this.fragments = new ArrayList<MasterRankingFragment>();
        // Creates three pages, each told its position through the "index" argument (0, 1, 2).
        for (int i = 0; i < 3; i++) {
            MasterRankingFragment fragment = new MasterRankingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
        }
        this.pagerAdapter = new MasterRankingPagerAdapter(this, this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 both
        // fall within two pages of the current one.
        this.viewPager.setOffscreenPageLimit(2);// 预加载3个fragment
        this.viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
    }

    /**
     * 分享给qq好友
     */
    private void shareToQQ() {
        // Shares a QQ card. The title is the username plus a string resource, and the title link
        // is the current user's userzoom page built from base_url and the uid. The image comes
        // from UserPrefs.getImagLocal.
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(UserPrefs.getInstance().getUsername() + this.getResources().getString(R.string.wanna_master_title));
        sp.setTitleUrl(this.getResources().getString(R.string.base_url) + "/index.php?controller=community&action=userzoom&user_id="
                + UserPrefs.getInstance().getUid()); // 标题的超链接
        sp.setText(this.getResources().getString(R.string.qq_share_text));
        sp.setImageUrl(UserPrefs.getInstance().getImagLocal());
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // 执行图文分享
        qq.setPlatformActionListener(new MasterRankingShareListener(this));
        qq.share(sp);
    }

    /**
     * 分享给微信好友
     */
    private void shareToWechat() {
        // Shares a WeChat webpage card with the same title, text and user page link as the QQ
        // share. A webpage share type needs the url set below.
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(UserPrefs.getInstance().getUsername() + this.getResources().getString(R.string.wanna_master_title));
        sp.setText(this.getResources().getString(R.string.qq_share_text));
        sp.setImageUrl(UserPrefs.getInstance().getImagLocal());
        // SHARE_WEBPAGE makes the card open the url below.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(this.getResources().getString(R.string.base_url) + "/index.php?controller=community&action=userzoom&user_id=" + UserPrefs.getInstance().getUid());
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Uses a different result listener class from the QQ share, again given this activity.
        wechat.setPlatformActionListener(new MasterRankingShareResultListener(this)); // 设置分享事件回调
        // 执行图文分享
        wechat.share(sp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                this.finish();
                break;
            // Tapping the search box opens the separate search screen.
            case R.id.master_search_edit:
                ActivityNavigator.openSearchAll(this);
                break;
            case R.id.master_share_icon:
                this.sharePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.master_share_close_btn:
                this.sharePanel.setVisibility(View.GONE);
                break;
            // The first and second invite tabs pass 0 and 1 to openInvite, and the panel hides
            // only when the user is logged in.
            case R.id.first_tab:
                if ((UserPrefs.getInstance().getOauthToken() == null) || (UserPrefs.getInstance().getOauthToken().length() < 1)) {
                    ActivityNavigator.openLogin(this);
                } else {
                    ActivityNavigator.openInvite(this, 0);
                    this.sharePanel.setVisibility(View.GONE);
                }
                break;
            // Logged-out users go to login and the panel stays open; otherwise the share runs and
            // the panel closes.
            case R.id.share_wechat:
                if ((UserPrefs.getInstance().getOauthToken() == null) || (UserPrefs.getInstance().getOauthToken().length() < 1)) {
                    ActivityNavigator.openLogin(this);
                } else {
                    this.shareToWechat();
                    this.sharePanel.setVisibility(View.GONE);
                }
                break;
            case R.id.second_tab:
                if ((UserPrefs.getInstance().getOauthToken() == null) || (UserPrefs.getInstance().getOauthToken().length() < 1)) {
                    ActivityNavigator.openLogin(this);
                } else {
                    ActivityNavigator.openInvite(this, 1);
                    this.sharePanel.setVisibility(View.GONE);
                }
                break;
            case R.id.share_qq:
                if ((UserPrefs.getInstance().getOauthToken() == null) || (UserPrefs.getInstance().getOauthToken().length() < 1)) {
                    ActivityNavigator.openLogin(this);
                } else {
                    this.shareToQQ();
                    this.sharePanel.setVisibility(View.GONE);
                }
                break;
            case R.id.guide_img:
                this.guideImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Consumes the search action only when the text is non-blank; blank text or any other
        // action returns false, so the default editor handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = view.getText().toString();
            if (!StringUtils.isBlank(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // If the share panel is open, back only hides it; a second back then finishes the screen.
        if (this.sharePanel.getVisibility() == View.VISIBLE) {
            this.sharePanel.setVisibility(View.GONE);
        } else {
            this.finish();
        }
    }
}
