/*
 * First step of a password reset. It loads a captcha image when data is initialized and takes the
 * SMS response, starting the resend countdown on success. On Next, it checks the phone and SMS
 * code before opening the change-password step with both values. onSuccess tells SMS and captcha
 * replies apart by HttpConfig action type. A failed SMS request shows the server message and
 * reloads the captcha.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.ValidateImageModel;
import com.pelverio.hutao.api.CaptchaApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.pelverio.hutao.utiils.android.VerifyCodeTimer;

import java.io.Serializable;

/**
 * 重置密码
 */
public class UserForgetPasswordActivity extends BaseHutaoActivity implements View.OnClickListener {
    /**
     * Set from the last authCode response that carried an image; left unchanged when a reply has
     * none.
     */
    String captchaToken;
    /**
     * Built in initView with 30000, 1000 and the send-code button, and started only after a
     * successful SMS response.
     */
    VerifyCodeTimer countDownTimer;
    EditText phoneInput;
    Button nextButton, getCodeButton;
    EditText smsCodeInput, verifyInput;

    /**
     * Receives each decoded captcha image, or the launcher icon when decoding gives no bitmap.
     */
    private ImageView captchaImage; //验证图片

    /**
     * Stops at the first failure with a toast. First a non-blank resolveText result for the phone
     * fails, then a length other than 11, then a blank SMS code. The code check reads smsCodeInput
     * directly, so a 10-character phone fails before the code is looked at.
     */
    private boolean validateReset(String phone, String smsCode) {
        String phoneValidError = resolveText(phone, R.string.hint_phone_number);
        if (!StringUtils.isBlank(phoneValidError)) {
            ToastUtils.show2(phoneValidError);
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showResource(R.string.phone_length);
            return false;
        }
        else if (StringUtils.isBlank(smsCodeInput.getText().toString())) {
            ToastUtils.show2(getResources().getString(R.string.hint_sms_code));
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Serializable obj, int action,
                          boolean hasNext, Object extraResult) {
        if (action == HttpConfig.sendSms.getType()) {
            SmsModel model = (SmsModel) obj;
            if (model != null && model.isResult()) {
                // Stores the model's num value under forgetPassword_smsCode before starting the
                // countdown; each later successful SMS reply overwrites it.
                PreferenceStore.getInstance().put("forgetPassword_smsCode", model.getNum());
                countDownTimer.start();
            } else {
                if (model != null) {
                    ToastUtils.show2(model.getMsg());
                }
                // A failed SMS request brings a new captcha image and token, so the user has to
                // read the fresh one.
                CaptchaApi.getInstance().loadAuthCode(this);
            }
        }else if(action == HttpConfig.authCode.getType()){
            ValidateImageModel imageModel = (ValidateImageModel) obj;
            if (imageModel != null && imageModel.isResult()) {
                ValidateImageModel.ValidateImageEntity imageEntity = imageModel.getData();
                if (imageEntity != null && !TextUtils.isEmpty(imageEntity.getImg())) {
                    // Everything after the first comma is decoded, so data:image/png;base64,AAAA
                    // leaves AAAA. With no comma, indexOf gives -1 and the whole string is used.
                    Bitmap bitmap = BitmapUtil.decodeBase64(imageEntity.getImg().substring(imageEntity.getImg().indexOf(",") + 1));
                    if (bitmap != null) {
                        captchaImage.setImageBitmap(bitmap);
                    } else {
                        captchaImage.setImageResource(R.drawable.ic_launcher);
                    }
                    captchaToken = imageEntity.getToken();
                }
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password_one);
        //初始化ui句柄
        nextButton = (Button) findView(R.id.btn_next);
        nextButton.setOnClickListener(this);
        phoneInput = (EditText) findView(R.id.input_mp);
        smsCodeInput = (EditText) findView(R.id.input_sms_code);
        getCodeButton = (Button) findView(R.id.btn_index_send);
        countDownTimer = new VerifyCodeTimer(this, 30000, 1000, getCodeButton);
        getCodeButton.setOnClickListener(new ForgetPasswordSubmitListener(this));
        //验证码
        captchaImage = (ImageView) findView(R.id.img_captha);
        captchaImage.setOnClickListener(new ForgetPasswordBackListener(this));
        verifyInput = (EditText) findView(R.id.input_verification);
    }

    @Override
    protected void initData() {
        // The captcha request is sent as soon as data is initialized; its reply reaches the
        // authCode branch of onSuccess.
        CaptchaApi.getInstance().loadAuthCode(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (validateReset(phoneInput.getText().toString(), smsCodeInput.getText().toString())) {
                    // The phone and code are read again from the fields.
                    // UserChangePasswordActivity reads extras named mobile and code for its reset
                    // request.
                    ActivityNavigator.openChangePassword(this,phoneInput.getText().toString(), smsCodeInput.getText().toString());
                }
                break;
        }
    }
}
