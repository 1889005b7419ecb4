/*
 * Lists the user's coupons as inflated rows and lets the user add a coupon through a code field
 * and a password field. initView binds the row container, title bar, inputs and submit button and
 * attaches the click listeners. initData requests the coupon list with the stored OAuth token and
 * secret. onSuccess handles two replies: an add-coupon reply shows its message and, if it
 * succeeded, requests the list again; a list reply rebuilds every row. The static params object is
 * shared by all instances and passed to each list request.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.api.CouponApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonCouponsPayModel;
import com.pelverio.hutao.model.CouponsModel;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountCouponOrderActivity extends BaseHutaoActivity {
    /**
     * Static, so every instance of this activity passes this same object to loadUserProp; nothing
     * in this class puts values into it.
     */
    public static JSONObject params = new JSONObject();
    EditText codeInput, passwordInput;
    private TextView submitButton;
    LinearLayout couponListLayout;

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {
        if (requestCode == HttpConfig.addCoupon.getType()) {
            BaseModel model = (BaseModel) result;
            if (model != null) {
                ToastUtils.show2(model.getMsg());
                // The server message is shown whether or not the add succeeded; only a successful
                // add triggers a list reload, so the new coupon appears.
                if (model.isResult()) {
                    String token = UserPrefs.getInstance().getOauthToken();
                    String tokenSecret = UserPrefs.getInstance().getOauthTokenSecret();
                    CouponApi.getInstance().loadUserProp(this, params, token, tokenSecret);
                }
            }

        }
        if (requestCode == HttpConfig.getUserPorp.getType()) {
            // Existing rows are cleared first; without this, the reload after adding a coupon
            // would append a second copy of every row.
            couponListLayout.removeAllViews();
            CommonCouponsPayModel couponsPayModels = (CommonCouponsPayModel) result;
            // An empty list reply leaves the container empty, because it was already cleared
            // above.
            if (!CollectionUtils.isEmpty(couponsPayModels.getData())) {
                for (CouponsModel couponsModel : couponsPayModels.getData()) {
                    View couponView = LayoutInflater.from(this).inflate(R.layout.listitem_coupons,
                            couponListLayout, false);
                    // Each row carries its own coupon model as its tag and gets a new
                    // CouponSelectListener bound to this activity.
                    couponView.setTag(couponsModel);
                    couponView.setOnClickListener(new CouponSelectListener(this));
                    TextView valueTextView = (TextView) couponView.findViewById(R.id.tv_coupon_value);
                    TextView nameTextView = (TextView) couponView.findViewById(R.id.tv_coupon_name);
                    TextView conditionTextView = (TextView) couponView.findViewById(R.id.tv_coupon_condition);
                    TextView endTextView = (TextView) couponView.findViewById(R.id.tv_coupon_time_end);
                    RelativeLayout backgroundLayout = (RelativeLayout) couponView.findViewById(R.id.layout_coupon);

                    nameTextView.setText(couponsModel.getName());
                    valueTextView.setText(couponsModel.getValue() + "元");
                    endTextView.setText(couponsModel.getEnd_time());

                    // Every row gets the same background, whatever its state.
                    backgroundLayout.setBackgroundResource(R.drawable.yhq_4);
                    // The condition line is filled only when a minimum amount is present;
                    // otherwise that view keeps what the row layout defines.
                    if (!TextUtils.isEmpty(couponsModel.getMinimum_payment_amount())) {
                        String payCount = couponsModel.getMinimum_payment_amount();
                        String text = "满" + payCount + "元即可使用";
                        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#28BAC8"));
                        // The first character "满" is coloured separately from the amount.
                        ssb.setSpan(fcs, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#067F88"));
                        // The amount spans from index 1 to 1 + its length; for payCount "100" the
                        // text is "满100元即可使用" and this span covers indexes 1 to 4.
                        ssb.setSpan(fcs1, 1, 1 + payCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#28BAC8"));
                        // The tail "元即可使用" is five characters, so it runs from 1 + length to 6 +
                        // length; for "100" that is indexes 4 to 9, the end of the text.
                        ssb.setSpan(fcs2, 1 + payCount.length(), 6 + payCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        conditionTextView.setText(ssb);
                    }

                    couponListLayout.addView(couponView);
                }


            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_coupons_order);
        couponListLayout = (LinearLayout) findView(R.id.layout_coupons);
        MainTitleView mainTitleView = (MainTitleView) findView(R.id.view_title);
        mainTitleView.setOnTitleClickLisener(new CouponOrderActionListener(this));
        codeInput = (EditText) findViewById(R.id.edittext_coupon_code);
        passwordInput = (EditText) findViewById(R.id.edittext_coupon_password);
        submitButton = (TextView) findViewById(R.id.btn_ok);
        submitButton.setOnClickListener(new CouponSubmitListener(this));
    }

    @Override
    protected void initData() {
        String token = UserPrefs.getInstance().getOauthToken();
        String tokenSecret = UserPrefs.getInstance().getOauthTokenSecret();
        CouponApi.getInstance().loadUserProp(this, params, token, tokenSecret);
    }
}
