/*
 * Account screen: onCreateView binds the views, routes most taps to onClick, registers
 * MyCounpReceive for coupon-count broadcasts and starts a version check. onResume decides by the
 * stored OAuth token: a logged-in user triggers requests for personal info and the unread letter
 * count, and a guest gets the guest name, default avatar and zero points. onSuccess tells
 * responses apart by tag: the version check toggles the update badge, the letter count toggles the
 * message badge, and any other tag is read as personal info. onClick sends logged-out users to
 * login, except for the view with exitView's id, and otherwise navigates through
 * ActivityNavigator.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.android.broadcast.MyCounpReceive;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.api.VersionApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.InsideReadCountModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.VersonModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.AppVersionUtil;

import java.io.Serializable;

public class MyInfoFragment extends BaseHutaoFragment implements View.OnClickListener {

    ImageView avatarView;
    View accountView;
    ImageView messageIcon;
    //积分
    TextView pointView;
    private TextView usernameView;
    TextView feedbackView;
    TextView versionView;
    TextView cacheView;
    View couponView;
    TextView homeView;
    TextView aboutView;
    private TextView favoriteView;
    TextView exitView;
    View settingsView;

    /**
     * Shown only when the checked version is newer than the installed one.
     */
    private TextView updateBadge;

    /**
     * Handed to MyCounpReceive to fill; hidden again when the coupon entry is tapped.
     */
    private TextView couponCountView;

    private MyCounpReceive myReceive;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2130903365, null);
        avatarView = (ImageView) view.findViewById(2131559194);
        updateBadge = (TextView) view.findViewById(2131559454);
        //现金券数量
        couponCountView = (TextView) view.findViewById(2131559452);
        // The avatar, account and username views have their own listener classes, which receive
        // this fragment; the other views use onClick.
        avatarView.setOnClickListener(new MyInfoLoginClickListener(this));
        letterBadge = view.findViewById(2131558764);
        messageIcon = (ImageView) view.findViewById(2131559441);

        pointView = (TextView) view.findViewById(2131559445);

        messageIcon.setOnClickListener(this);

        favoriteView = (TextView) findViewInView(view, 2131559448);
        favoriteView.setOnClickListener(this);
        cacheView = (TextView) findViewInView(view, 2131559449);
        cacheView.setOnClickListener(this);

        accountView = view.findViewById(2131559444);
        accountView.setOnClickListener(new MyInfoLoginRedirectListener(this));

        feedbackView = (TextView) view.findViewById(2131559442);
        feedbackView.setOnClickListener(this);
        versionView = (TextView) findViewInView(view, 2131559450);
        versionView.setOnClickListener(this);
        settingsView = view.findViewById(2131559451);
        settingsView.setOnClickListener(this);

        homeView = (TextView) findViewInView(view, 2131558832);
        homeView.setOnClickListener(this);
        couponView = view.findViewById(2131558830);
        couponView.setOnClickListener(this);
        aboutView = (TextView) findViewInView(view, 2131558825);
        aboutView.setOnClickListener(this);
        exitView = (TextView) findViewInView(view, 2131559453);
        exitView.setOnClickListener(this);

        // A default avatar is set up front; onResume or the personal info response then replaces
        // it.
        avatarView.setImageResource(2130837982);
        view.findViewById(2131559447).setOnClickListener(this);
        view.findViewById(2131559446).setOnClickListener(this);
        usernameView = (TextView) findViewInView(view, 2131559443);

        usernameView.setOnClickListener(new MyInfoProfileClickListener(this));

        // Coupon count updates arrive as "com.pelverio.hutao" broadcasts. MyCounpReceive writes
        // them into couponCountView.
        IntentFilter my = new IntentFilter();
        my.addAction("com.pelverio.hutao");
        myReceive = new MyCounpReceive(couponCountView);
        getActivity().registerReceiver(myReceive, my);


        //获取版本信息
        checkVersion();
        return view;
    }

    /**
     * Assigned in onCreateView and toggled only by the letter count response.
     */
    private View letterBadge;


    @Override
    public void onResume() {
        super.onResume();
        //根据登陆状态，判断
        if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() > 1) {
            UserApi.getInstance().getPersonalInfo(this);
            UserApi.getInstance().getLetterCount(this);
        } else {
            usernameView.setText(getResources().getString(2131100174));
            // The Integer wrapper makes Glide load a drawable resource rather than a string path.
            Glide.with(getActivity()).load(Integer.valueOf(2130837697)).into(avatarView);
            //未登录积分为0
            pointView.setText("0");
        }
    }

    private void checkVersion() {
        VersionApi.getInstance().check(this);
    }

    @Override
    public void onDestroyView() {
        // The null check plus reset keeps the same receiver from being unregistered twice.
        if (myReceive != null) {
            getActivity().unregisterReceiver(myReceive);
            myReceive = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Serializable result, int nTag, boolean successful,
                          Object cookie) {
        // The base handler runs before the tag-specific handling here.
        super.onSuccess(result, nTag, successful, cookie);

        if (nTag == HttpConfig.checkVersion.getType()) {
            VersonModel version = (VersonModel) result;
            if (AppVersionUtil
                    .isNewerVersion(version.getAppVersion())) {
                updateBadge.setVisibility(View.VISIBLE);
            } else {
                updateBadge.setVisibility(View.GONE);
            }

        }
        //获取个人消息数量
        else if (nTag == HttpConfig.letterCount.getType()) {
            InsideReadCountModel letterCount = (InsideReadCountModel) result;
            //判断是否有消息
            if (letterCount == null || letterCount.getData() < 1) {
                letterBadge.setVisibility(View.INVISIBLE);
            } else {
                letterBadge.setVisibility(View.VISIBLE);
            }

        } else {
            //个人信息
            PersonalInfoModel personlInfo = (PersonalInfoModel) result;
            if (personlInfo != null && personlInfo.getData() != null) {
                Glide
                        .with(getActivity())
                        .load(personlInfo.getData().getHead_ico())
                        .placeholder(2130837697)
                        .into(avatarView);
                //用户名
                usernameView.setText(personlInfo.getData().getUsername());
                //积分
                pointView.setText(personlInfo.getData().getPoint());

                // The balance is stored in UserPrefs rather than shown here.
                UserPrefs.getInstance().setBalance(personlInfo.getData().getBalance());
            }
        }
    }

    @Override
    public void onClick(View v) {
        //判断是否登陆
        if (UserPrefs.getInstance().getOauthToken() == null || UserPrefs.getInstance().getOauthToken().length() < 1) {
            if (v.getId() != 2131559453) {
                ActivityNavigator.openLogin((Context) getActivity());
                return;
            }
        }
        switch (v.getId()) {
            case 2131558825:
                ActivityNavigator.openAddressList(getActivity());
                break;
            case 2131558830:
                ActivityNavigator.openGift(getActivity());
                break;
            case 2131558832:
                ActivityNavigator.openCoupons(getActivity());
                couponCountView.setVisibility(View.GONE);
                //红点消失
                ((MainPagerActivity) getActivity()).getNavButtons()[4].hideUnreadNumber();
                break;
            case 2131559441:
                ActivityNavigator.openInsideLetters(getActivity());
                break;
            case 2131559442:
                // 意见反馈: the app has no feedback screen of its own, so it opens the customer service chat.
                ActivityNavigator.openCustomerService(getActivity());
                break;
            case 2131559446:
                ActivityNavigator.openMyFuns(getActivity());
                break;
            case 2131559447:
                ActivityNavigator.openMyAttention(getActivity());
                break;
            case 2131559448:
                ActivityNavigator.openOrder(getActivity(), 0);
                break;
            case 2131559449:
                ActivityNavigator.openLike(getActivity());
                break;
            case 2131559450:
                ActivityNavigator.openShare(getActivity());
                break;
            case 2131559451:
                ActivityNavigator.openWish(getActivity());
                break;
            // The id registered for exitView opens the settings screen and is the one action that
            // logged-out users can reach.
            case 2131559453:
                ActivityNavigator.openSetting(getActivity());
                break;
            default:
                break;
        }

    }


}
