/*
 * Shows the user's point balance and a row of five task items, and routes clicks to wallet,
 * detail, mall and authorization flows. initData requests personal info and the user activity
 * list; onSuccess tells the replies apart by requestCode, writing the balance and styling each
 * item by its status. Only items reported with status 0 gain this activity as click listener, so
 * an item becomes tappable only after that reply. Two receivers registered in initView and
 * unregistered in onDestroy let other screens update the balance and item 5, and ShareHelper's
 * authorization result comes back through handleMessage.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.UserActivityModel;
import com.pelverio.hutao.api.AccountRequest;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.sharesdklib.auth.ShareHelper;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class IntegralActivity extends BaseHutaoActivity implements Handler.Callback, View.OnClickListener {
    private HashMap<String, Object> loginParams;
    private ShareHelper shareHelper;
    private String userId;
    private String oauthId;
    private String userName;

    /**
     * Package-private so UpdateIntegralReceiver can write the balance from a broadcast.
     */
    TextView pointsView;
    private TextView titleView;

    private TextView item1View;
    private TextView item2View;
    private TextView item3View;
    private TextView item4View;
    /**
     * Package-private so NotesUnshowReceiver can mark item 5 exchanged and remove its listener.
     */
    TextView item5View;

    private UpdateIntegralReceiver updateReceiver;
    private NotesUnshowReceiver notesReceiver;

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean operationSucc, Object object) {
        // Replies are told apart by comparing requestCode with HttpConfig types; a null model or
        // null data leaves the balance already shown.
        if (requestCode == HttpConfig.userInfor.getType()) {
            PersonalInfoModel personal = (PersonalInfoModel) result;
            if (personal != null && personal.getData() != null) {
                pointsView.setText(personal.getData().getPoint() + "\n积分");
            }
        }
        if (requestCode == HttpConfig.getUserActivityList.getType()) {
            UserActivityModel model = (UserActivityModel) result;
            if (model != null && model.isResult()) {
                List<UserActivityModel.UserActivityEntity> list = model.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    // List position, not any id, picks the view: entry 0 drives item 1 up to entry
                    // 4 driving item 5, and entries past index 4 are ignored.
                    for (int i = 0; i < list.size(); i++) {
                        UserActivityModel.UserActivityEntity entity = list.get(i);
                        // Status 1 shows the exchanged image without adding a listener; status 0
                        // shows the to-exchange image and makes the item clickable; any other
                        // status leaves the view as it was.
                        if (entity.getActivities_status() == 1) {
                            if (i == 0) {
                                item1View.setBackgroundResource(R.mipmap.ic_exchanged);
                            } else if (i == 1) {
                                item2View.setBackgroundResource(R.mipmap.ic_exchanged);
                            } else if (i == 2) {
                                item3View.setBackgroundResource(R.mipmap.ic_exchanged);
                            } else if (i == 3) {
                                item4View.setBackgroundResource(R.mipmap.ic_exchanged);
                            } else if (i == 4) {
                                item5View.setBackgroundResource(R.mipmap.ic_exchanged);
                            }
                        } else if (entity.getActivities_status() == 0) {
                            if (i == 0) {
                                item1View.setBackgroundResource(R.mipmap.ic_bordered_to_exchange);
                                item1View.setOnClickListener(this);
                            } else if (i == 1) {
                                item2View.setBackgroundResource(R.mipmap.ic_bordered_to_exchange);
                                item2View.setOnClickListener(this);
                            } else if (i == 2) {
                                item3View.setBackgroundResource(R.mipmap.ic_bordered_to_exchange);
                                item3View.setOnClickListener(this);
                            } else if (i == 3) {
                                item4View.setBackgroundResource(R.mipmap.ic_bordered_to_exchange);
                                item4View.setOnClickListener(this);
                            } else if (i == 4) {
                                item5View.setBackgroundResource(R.mipmap.ic_bordered_to_exchange);
                                item5View.setOnClickListener(this);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_hutao_integral);

        // Only the header and the four navigation entries get listeners here; the five items wait
        // for the activity-list reply.
        findView(R.id.iv_back_img).setOnClickListener(this);
        findView(R.id.tv_integral_wallet).setOnClickListener(this);
        findView(R.id.tv_integral_detail).setOnClickListener(this);
        findView(R.id.tv_integral_order).setOnClickListener(this);
        findView(R.id.tv_integral_mall).setOnClickListener(this);

        titleView = (TextView) findView(R.id.tv_back_text);
        titleView.setText("我的积分");
        pointsView = (TextView) findView(R.id.tv_personal_points);
        item1View = (TextView) findView(R.id.tv_item_1);
        item2View = (TextView) findView(R.id.tv_item_2);
        item3View = (TextView) findView(R.id.tv_item_3);
        item4View = (TextView) findView(R.id.tv_item_4);
        item5View = (TextView) findView(R.id.tv_item_5);

        // Both receivers hold this activity and write its views directly; they stay registered
        // until onDestroy.
        updateReceiver = new UpdateIntegralReceiver(this);
        // This action string matches the one IntegralMallActivity.broadcastIntegral sends after a
        // coupon exchange.
        IntentFilter updateFilter = new IntentFilter("com.hengtong.hutao.action.update.integral");
        registerReceiver(updateReceiver, updateFilter);

        notesReceiver = new NotesUnshowReceiver(this);
        IntentFilter notesFilter = new IntentFilter("com.hengtong.hutao.action.notes.unshow");
        registerReceiver(notesReceiver, notesFilter);
    }

    @Override
    protected void initData() {
        // The helper is created before the activity-list request below is sent, and items 2 and 3
        // only become clickable from that reply, so onClick finds it set when it calls authorize.
        shareHelper = new ShareHelper();
        shareHelper.setContext(this);
        loginParams = new HashMap<String, Object>();

        UserApi.getInstance().getPersonalInfo(this);
        // The uid from UserPrefs selects whose activity list is loaded; its reply drives the item
        // styling in onSuccess.
        AccountRequest.getInstance().loadUserActivityList(this, UserPrefs.getInstance().getUid());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast to the authorizing Platform; its stored user id, platform id and user
        // name are read before the outcome is checked, so loginParams is filled for every arg1
        // value.
        Platform plat = (Platform) msg.obj;
        String text;
        shareHelper.actionName(msg.arg2);
        userId = plat.getDb().getUserId();
        oauthId = String.valueOf(plat.getId());
        userName = plat.getDb().getUserName();

        loginParams.put("oauth_user_id", userId);
        loginParams.put("oauth_id", oauthId);
        loginParams.put("user_name", plat.getDb().getUserName());

        // arg1 picks the outcome: 1 opens the bind-mobile screen with the platform user id, the
        // fixed type "3" and the user name; 2 and 3 toast a message naming the platform; any other
        // value does nothing more.
        switch (msg.arg1) {
            case 1: // 成功
                ActivityNavigator.openBindMobile(this, userId, "3", userName);
                break;
            case 2: // 失败
                text = plat.getName() + " caught error";
                ToastUtils.show2(text);
                break;
            case 3: // 取消
                text = plat.getName() + " authorization canceled";
                ToastUtils.show2(text);
                break;
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one passed when item 1 opens the edit-address screen; on RESULT_OK
        // that item is marked exchanged and loses its listener, so a second tap does nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            item1View.setBackgroundResource(R.mipmap.ic_exchanged);
            item1View.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_img:
                finish();
                break;
            case R.id.tv_integral_wallet:
                ActivityNavigator.openAccountBalance(this);
                break;
            case R.id.tv_integral_detail:
                ActivityNavigator.openIntegralDetail(this);
                break;
            case R.id.tv_integral_order:
                // ActivityNavigator.openIntegralOrder(this); (the app has no such screen)
                break;
            case R.id.tv_integral_mall:
                ActivityNavigator.openIntegralMall(this);
                break;
            case R.id.tv_item_1:
                ActivityNavigator.openEditAddress(this, null, 1);
                break;
            case R.id.tv_item_2:
                shareHelper.authorize(Wechat.NAME);
                break;
            case R.id.tv_item_3:
                shareHelper.authorize(SinaWeibo.NAME);
                break;
            case R.id.tv_item_4:
                // ActivityNavigator.openTaskList(this, 1); (the app has no such screen)
                break;
            case R.id.tv_item_5:
                // ActivityNavigator.openNotes(this); (the app has no such screen)
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers registered in initView are unregistered here before super.onDestroy runs.
        unregisterReceiver(updateReceiver);
        unregisterReceiver(notesReceiver);
        super.onDestroy();
    }
}
