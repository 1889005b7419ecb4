/*
 * Lists people to invite: either phone contacts read from the device or friends from ShareSDK's
 * SinaWeibo platform, chosen by the "flag" extra in initView. Phone contacts are read in one pass
 * on the calling thread and pushed to the adapter as Contact objects. Weibo friends are requested
 * asynchronously, with an InviteShareListener registered as the platform action listener for each
 * request. Pulling up asks for the next Weibo batch by moving pageNumber forward, while pull-down
 * and onSuccess do nothing here.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.base.platform.util2.CollectionUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ContactAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.model.Contact;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请页面
 */
public class InviteActivity extends BaseHutaoActivity implements View.OnClickListener,PullNewLayoutListener {

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * The column order fixes the indices used in loadContacts: 0 name, 1 number, 2 photo id, 3
     * contact id. Reordering this array means changing those getString and getLong calls.
     */
    private static final String[] PROJECTION = new String[]{//目标返回结果字段集合
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    /**
     * 刷新布局
     */
    PullToRefreshNewLayout refreshLayout;

    /**
     * 好友列表
     */
    private ListView listView;

    ContactAdapter adapter;

    TextView hintView;

    private Button sendButton;

    // 返回的联系人数据
    List<Contact> contacts = new ArrayList<Contact>();

    private int offset = 0;

    /**
     * 页码
     */
    private int pageNumber = 0;

    /**
     * 页长
     */
    private int pageSize = 50;

    /**
     * 当前加载状态
     */
    int loadState = -1;

    Handler handler = new InviteHandler(this);

    /**
     * 显示底部视图
     */
    View loadingView;


    /**
     * Runs synchronously from initView and reads every phone row. Rows without a number are
     * skipped, and a contact with several numbers appears once per number. Photo id 0 gets the
     * default head image.
     */
    private void loadContacts() {
        ContentResolver cr = getContentResolver();
        // Reading the contacts provider requires the READ_CONTACTS permission; without it the
        // query throws a SecurityException instead of returning a cursor.
        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        if (phones != null) {
            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(1);
                if (!TextUtils.isEmpty(phoneNumber)) {
                    String contactName = phones.getString(0);
                    Long contactid = phones.getLong(3);
                    Long photoid = phones.getLong(2);
                    Bitmap headShort = null;
                    if (photoid > 0) {
                        // The photo is looked up by contact id rather than by phone row, so every
                        // number of one contact gets the same image.
                        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                contactid);
                        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, uri);
                        headShort = BitmapFactory.decodeStream(input);
                    } else {
                        headShort = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                    }
                    Contact mlContact = new Contact();
                    mlContact.setContactName(contactName);
                    mlContact.setContactPhone(phoneNumber);
                    mlContact.setContactPhoto(headShort);
                    mlContact.setContactFlag(0);
                    contacts.add(mlContact);
                }
            }
            phones.close();
        }
        // The adapter is touched only when at least one contact was collected; an empty or null
        // cursor leaves it as it was.
        if (!CollectionUtils.isEmpty(contacts)){
            adapter.replaceAll(contacts);
        }
    }

    private void loadWeiboFriends(){
        // Each request gets a new empty list and a new InviteShareListener holding it; results
        // arrive through that listener rather than as a return value.
        ArrayList<Contact> weibos = new ArrayList<Contact>();
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new InviteShareListener(this,weibos));
        // Sends pageSize as the count and pageNumber as the page, with no account. The first
        // request sends 50 and 0, and after two pull-ups it sends 50 and 30.
        platform.listFriend(pageSize,pageNumber,null);
        Logger.logError("pageSize-------->" + pageSize);
        Logger.logError("pageNumber------>" + pageNumber);
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout refreshLayout) {

    }

    @Override
    public void onSuccess(Serializable response, int type, boolean fromCache, Object tag) {

    }

    @Override
    public void onPullUp(PullToRefreshNewLayout refreshLayout) {
        loadState = 0;
        pageNumber +=15;
        loadWeiboFriends();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invite);
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        // Pull-down is turned off here, and nothing in this class turns it on again.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        loadingView = findView(R.id.load_more_view);
        loadingView.setVisibility(View.INVISIBLE);
        findViewById(R.id.title_back_layout).setOnClickListener(this);
        titleText = findView(R.id.title_text);
        hintView = findView(R.id.invite_prompt_text);
        sendButton = findView(R.id.invite_big_btn);
        sendButton.setOnClickListener(this);
        listView = findView(R.id.invite_list);
        adapter = new ContactAdapter(this);
        listView.setAdapter(adapter);
        // getExtras() returns null when the intent has no extras, so the screen must be started
        // with a bundle holding flag. A flag of 0 loads phone contacts, and any other value loads
        // Weibo friends.
        if (getIntent().getExtras().getInt("flag") == 0){
            titleText.setText("通讯录好友");
            // loadContacts writes into the adapter, so it has to run after the adapter is created
            // above.
            loadContacts();
        }else{
            titleText.setText("微博好友");
            loadWeiboFriends();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
