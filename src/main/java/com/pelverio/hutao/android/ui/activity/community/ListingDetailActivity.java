/*
 * Shows the detail of one community note whose id arrives as the "notesId" intent extra, then
 * offers sharing, favoriting and two tabbed fragment lists. onCreate wires the header icons and
 * two placeholder tabs, then requests the note detail from ForumApi with this activity as the
 * DataCallback, so every reply comes back through onSuccess. onSuccess tells replies apart by
 * their order code. A detail reply fills the title, trimmed content, favorite icon, cover image
 * and tag chips, builds the comma-joined tag id string, and only then creates the two tab
 * fragments and attaches them to the ViewPager. The notes and articleImg fields set there are what
 * share() later reads.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.fragment.ListingHutaoFragment;
import com.pelverio.hutao.android.ui.fragment.ListingMasterFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the four header icons and as the DataCallback for both ForumApi
 * requests it sends (note detail and favorite).
 */
public class ListingDetailActivity extends AppCompatActivity implements View.OnClickListener, DataCallback {

    private ImageView favoriteView;
    private FragmentTabAdapter tabAdapter;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Read once from the intent in onCreate and sent with both the detail request and the favorite
     * request.
     */
    String notesId;
    private ImageView coverView;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout tagContainer;
    /**
     * Stays null until a detail reply arrives; the share click checks it so share() never runs
     * before the note is loaded.
     */
    NotesModel.NotesEntity notes;
    /**
     * First entry of the note's image list, kept for the share image URL; it stays null when the
     * note has no images, and share then sets no image.
     */
    NotesModel.ArticleImgEntity articleImg;
    /**
     * Used for the two tabs added in onCreate and again for the adapter built in onSuccess; index
     * 0 pairs with ListingHutaoFragment and index 1 with ListingMasterFragment.
     */
    String[] tabTitles = {"胡淘说", "达人说"};
    /**
     * Comma-joined tag ids sent to both fragments as "tagId".
     */
    private String tagIds;


    public ListingDetailActivity() {
        super();
        // Starts as "" so the first += in onSuccess appends to an empty string; Java string
        // concatenation onto null would produce the text "null".
        this.tagIds = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_detail);
        this.findViewById(R.id.photoImageView).setOnClickListener(this);
        this.findViewById(R.id.backImageView).setOnClickListener(this);
        this.findViewById(R.id.shareImageView).setOnClickListener(this);
        this.favoriteView = (ImageView) this.findViewById(R.id.collectImageView);
        this.favoriteView.setOnClickListener(this);
        this.toolbar = (Toolbar) this.findViewById(R.id.listing_toolbar);
        this.setSupportActionBar(this.toolbar);
        this.viewPager = (ViewPager) this.findViewById(R.id.content);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        // These tabs only show titles before data arrives; attaching the adapter in onSuccess
        // rebuilds the tabs from it.
        this.tabLayout.addTab(this.tabLayout.newTab().setText(this.tabTitles[0])); // 添加tab选项卡
        this.tabLayout.addTab(this.tabLayout.newTab().setText(this.tabTitles[1])); // 添加tab选项卡
        this.coverView = (ImageView) this.findViewById(R.id.coverImageView);
        this.titleView = (TextView) this.findViewById(R.id.noteTitleView);
        this.contentView = (TextView) this.findViewById(R.id.noteContentView);
        this.tagContainer = (LinearLayout) this.findViewById(R.id.tagContainer);
        // The "notesId" extra must be present, and it is read here because the detail request just
        // below sends it.
        this.notesId = this.getIntent().getExtras().getString("notesId");

        // 接口调用
        ForumApi.getInstance().loadNotesDetail(this, this.notesId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoImageView:
                // An empty or null OAuth token counts as logged out and opens login instead; the
                // favorite case uses the same test.
                if ((UserPrefs.getInstance().getOauthToken() == null) || (UserPrefs.getInstance().getOauthToken().length() < 1)) {
                    ActivityNavigator.openLogin(this);
                } else {
                    ActivityNavigator.openPhoto(this);
                }
                break;
            case R.id.backImageView:
                this.finish();
                break;
            case R.id.shareImageView:
                // The detail loads asynchronously, so a share tap before onSuccess has set notes
                // does nothing.
                if (this.notes != null) {
                    this.share();
                }
                break;
            case R.id.collectImageView:
                if ((UserPrefs.getInstance().getOauthToken() == null) || (UserPrefs.getInstance().getOauthToken().length() < 1)) {
                    ActivityNavigator.openLogin(this);
                } else {
                    // The favorite result arrives in onSuccess under the collectNotes order code,
                    // and the icon changes only there.
                    ForumApi.getInstance().collectNotes(this, this.notesId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a OnekeyShare dialog from the loaded note. titleUrl, url and siteUrl all use the same
     * topic page: the base_url string resource, the commdetail query and the note id. The image
     * URL is built from AppConfig's base URL instead. A customizer and a result listener, each
     * given this activity, are attached before show.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(this.notes.getTitle());
        // titleUrl标题跳转链接
        oks.setTitleUrl(this.getResources().getString(R.string.base_url) + "/index.php?controller=community&action=commdetail&topic_id="
                + this.notes.getId());
        // text是分享文本，最多150个字符
        if (this.notes.getContent().length() > 150) {
            // substring(0, 150) keeps characters 0 to 149, so a 400-character note shares its
            // first 150 characters; a note of exactly 150 characters takes the else branch
            // unchanged.
            oks.setText(this.notes.getContent().substring(0, 150));
        } else {
            oks.setText(this.notes.getContent());
        }
        if (this.articleImg != null) {
            // imageUrl网络图片
            oks.setImageUrl(AppConfig.getInstance().getBaseUrl() + this.articleImg.getImg_url());
        }
        // url分享链接
        oks.setUrl(this.getResources().getString(R.string.base_url) + "/index.php?controller=community&action=commdetail&topic_id=" + this.notes.getId());
        // comment是对这条分享的评论
        oks.setComment(this.getString(R.string.base_name));
        // site是分享此内容的网站名称
        oks.setSite(this.getString(R.string.base_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(this.getResources().getString(R.string.base_url) + "/index.php?controller=community&action=commdetail&topic_id="
                + this.notes.getId());
        // Silent mode is set before show, together with SSO turned off for authorization just
        // below.
        oks.setSilent(true);
        oks.setShareContentCustomizeCallback(new ListingShareCustomizer(this));
        oks.setCallback(new ListingShareListener(this));
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(Serializable cls, int order, boolean isRe, Object object) {
        // The two order checks are separate ifs, not else-if; each reply matches at most one of
        // them.
        if (order == HttpConfig.getNotesDetail.getType()) {
            // The payload type depends on the order: a NotesModel for the detail request, a
            // BaseModel for the favorite request.
            NotesModel notesModel = (NotesModel) cls;

            if (notesModel != null) {
                this.notes = notesModel.getData();
                if (this.notes != null) {
                    this.titleView.setText(this.notes.getTitle());
                    if (this.notes.getContent().length() > 300) {
                        this.contentView.setText("　　" + this.notes.getContent().substring(0, 300));
                    } else {
                        this.contentView.setText("　　" + this.notes.getContent());
                    }

                    // 0 means not yet favorited; any other value shows the selected icon.
                    if (this.notes.getIs_favorites() == 0) {
                        this.favoriteView.setImageResource(R.drawable.community_collect_dark);
                    } else {
                        this.favoriteView.setImageResource(R.drawable.community_collect_dark_selected);
                    }

                    List<NotesModel.ArticleImgEntity> articleImgs = this.notes.getArticle_img();
                    // Only the first image becomes the cover, with defaultutu used as both
                    // placeholder and error image.
                    if (!CollectionUtils.isEmpty(articleImgs)) {
                        this.articleImg = articleImgs.get(0);
                        Glide.with(this).load(AppConfig.getInstance().getBaseUrl() + this.articleImg.getImg_url()).error(R.drawable.defaultutu).placeholder(R.drawable.defaultutu)
                                .into(this.coverView);
                    }

                    List<NotesModel.TagEntity> tags = this.notes.getTags();
                    if (!CollectionUtils.isEmpty(tags)) {
                        // For each tag, the item layout is inflated and only its nameTextView is
                        // added to tagContainer, with a 10-pixel right margin between chips.
                        for (int i = 0; i < tags.size(); i++) {
                            NotesModel.TagEntity entity = tags.get(i);
                            LayoutInflater inflater = LayoutInflater.from(this);
                            View view = inflater.inflate(R.layout.item_gridview_listing, null);
                            TextView textView = (TextView) view.findViewById(R.id.nameTextView);
                            textView.setText(entity.getTitle());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 10, 0); //4个参数按顺序分别是左上右下
                            textView.setLayoutParams(params);
                            this.tagContainer.addView(textView);

                            // The first id is appended without a comma; tags with ids 3, 7 and 9
                            // give "3,7,9".
                            if (i == 0) {
                                this.tagIds += entity.getId();
                            } else {
                                this.tagIds = this.tagIds + "," + entity.getId();
                            }
                        }
                        // Both fragments receive the same Bundle holding notesId and the joined
                        // tag ids.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("notesId", this.notesId);
                        bundle1.putString("tagId", this.tagIds);
                        List<Fragment> list = new ArrayList<Fragment>();
                        ListingHutaoFragment listingHutaoFragment = new ListingHutaoFragment();
                        listingHutaoFragment.setArguments(bundle1);
                        list.add(listingHutaoFragment);
                        ListingMasterFragment listingMasterFragment = new ListingMasterFragment();
                        listingMasterFragment.setArguments(bundle1);
                        list.add(listingMasterFragment);
                        // The adapter is created only after data arrives, so the pager stays empty
                        // until the detail reply.
                        this.tabAdapter = new FragmentTabAdapter(this.getSupportFragmentManager(), list, this.tabTitles);
                        this.viewPager.setAdapter(this.tabAdapter);
                        this.tabLayout.setupWithViewPager(this.viewPager);
                        // Fills the tab titles from the adapter, which returns the same tabTitles
                        // array.
                        this.tabLayout.setTabsFromPagerAdapter(this.tabAdapter);// 给tab添加数据
                    } else {
                        // With no tags, the shared Bundle carries an empty "tagId" and no
                        // "notesId", unlike the branch above.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("tagId", "");
                        List<Fragment> list = new ArrayList<Fragment>();
                        ListingHutaoFragment listingHutaoFragment = new ListingHutaoFragment();
                        listingHutaoFragment.setArguments(bundle1);
                        list.add(listingHutaoFragment);
                        ListingMasterFragment listingMasterFragment = new ListingMasterFragment();
                        listingMasterFragment.setArguments(bundle1);
                        list.add(listingMasterFragment);
                        this.tabAdapter = new FragmentTabAdapter(this.getSupportFragmentManager(), list, this.tabTitles);
                        this.viewPager.setAdapter(this.tabAdapter);
                        this.tabLayout.setupWithViewPager(this.viewPager);
                        this.tabLayout.setTabsFromPagerAdapter(this.tabAdapter);// 给tab添加数据
                    }
                }
            }
        }

        if (order == HttpConfig.collectNotes.getType()) {
            BaseModel baseModel = (BaseModel) cls;

            // Only a successful result shows the server message and switches to the selected icon;
            // a failed result changes nothing on screen.
            if (baseModel.isResult()) {
                Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                this.favoriteView.setImageDrawable(this.getResources().getDrawable(R.drawable.community_collect_dark_selected));
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Network failures are only logged; the screen keeps whatever it already showed.
        Logger.error(e.getMessage(), e);
    }

    @Override
    public void onFinish() {

    }
}
