/*
 * Lists the coupons that can be bought with points and carries out an exchange. A use action on a
 * row goes to CouponExchangeListener, whose confirm button calls CouponApi.convertCoupon and
 * stores couponId and userId here. The convertCoupon reply then toasts the server message and, on
 * success, lowers the stored point balance, broadcasts it for IntegralActivity, reduces the
 * matching coupon's count by one, refreshes the list and broadcasts a coupon update. initData
 * requests personal info and the coupon list, whose replies fill personalData and coupons used by
 * that later step.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.CouponsAdapter;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonCouponsModels;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.api.CouponApi;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.format.AmountUtil;

import java.io.Serializable;
import java.util.List;

public class IntegralMallActivity extends BaseHutaoActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView pointsView;
    private ListView listView;
    private CouponsAdapter couponAdapter;

    /**
     * Kept so the exchange reply can change a coupon's count in place and push the whole list back
     * to the adapter.
     */
    List<CouponsModel> coupons;
    /**
     * Package-private so ConfirmExchangeClickListener can record which coupon is being exchanged.
     */
    String couponId;
    /**
     * Set by ConfirmExchangeClickListener; the exchange reply subtracts this value from the point
     * balance.
     */
    String userId;

    /**
     * Kept from the personal-info reply; the exchange branch needs it to compute and store the new
     * balance, and skips that step while it is null.
     */
    PersonalInfoModel.DataEntity personalData;

    /**
     * The action and the "integral" extra match what IntegralActivity's UpdateIntegralReceiver
     * listens for, so the balance shown there follows this screen.
     */
    private void broadcastIntegral(String integral) {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.update.integral");
        intent.putExtra("integral", integral);
        sendBroadcast(intent);
    }

    /**
     * Carries no extras; a receiver only learns that coupon counts changed.
     */
    private void broadcastCouponUpdate() {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.update.coupon");
        sendBroadcast(intent);
    }

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean operationSucc, Object object) {
        if (requestCode == HttpConfig.userInfor.getType()) {
            PersonalInfoModel personal = (PersonalInfoModel) result;
            if (personal != null && personal.getData() != null) {
                personalData = personal.getData();
                pointsView.setText(personalData.getPoint() + "积分");
            }
        }
        if (requestCode == HttpConfig.getConvertibleCouponList.getType()) {
            CommonCouponsModels model = (CommonCouponsModels) result;
            if (model.isResult()) {
                coupons = model.getData();
                // An empty list leaves the rows already in the adapter.
                if (!CollectionUtils.isEmpty(coupons)) {
                    couponAdapter.replaceAll(coupons);
                }
            }
        }
        if (requestCode == HttpConfig.convertCoupon.getType()) {
            BaseModel model = (BaseModel) result;
            // The server message is shown whether or not the exchange succeeded.
            ToastUtils.show2(model.getMsg());
            if (model.isResult()) {
                if (personalData != null && !TextUtils.isEmpty(userId)) {
                    // The stored userId value is subtracted from the current point value, and the
                    // result is saved back into personalData so a following exchange starts from
                    // the lowered balance.
                    String point = AmountUtil.subtract(personalData.getPoint(), userId);
                    personalData.setPoint(point);
                    pointsView.setText(point + "积分");
                    broadcastIntegral(point);
                }
                if (!CollectionUtils.isEmpty(coupons)) {
                    // Only the first coupon whose id equals couponId has its prop_number reduced
                    // by "1"; the adapter refresh and coupon broadcast run even when no id
                    // matches.
                    for (int i = 0, size = coupons.size(); i < size; i++) {
                        CouponsModel coupon = coupons.get(i);
                        if (coupon.getId().equals(couponId)) {
                            coupon.setProp_number(AmountUtil.subtract(coupon.getProp_number(), "1"));
                            break;
                        }
                    }
                    couponAdapter.replaceAll(coupons);
                    broadcastCouponUpdate();
                }
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral_mall);

        findView(R.id.iv_back_img).setOnClickListener(this);
        findView(R.id.tv_personal_points).setOnClickListener(this);
        findView(R.id.tv_integral_order).setOnClickListener(this);
        titleView = (TextView) findView(R.id.tv_back_text);
        titleView.setText("积分商城");
        pointsView = (TextView) findView(R.id.tv_integral_value);
        listView = (ListView) findView(R.id.lv_integral_mall);
        couponAdapter = new CouponsAdapter(this);
        // The listener keeps this activity so the dialog and its confirm handler can reach its
        // fields.
        couponAdapter.setListener(new CouponExchangeListener(this));
        listView.setAdapter(couponAdapter);
    }

    @Override
    protected void initData() {
        UserApi.getInstance().getPersonalInfo(this);
        CouponApi.getInstance().loadConvertibleCouponList(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_img:
                finish();
                break;
            case R.id.tv_personal_points:
                ActivityNavigator.openIntegralDetail(this);
                break;
            case R.id.tv_integral_order:
                // ActivityNavigator.openIntegralOrder(this); (the app has no such screen)
                break;
        }
    }
}
