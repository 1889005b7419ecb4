/*
 * Binds a mobile number to an account, using an image captcha, an SMS code and a countdown on the
 * send button. initData loads the captcha, and its response decodes a base64 image into
 * captchaImage and keeps the token. The send-code response starts the 30-second timer on success;
 * on failure it shows the server message and reloads the captcha. A successful bind response that
 * carries chat credentials logs into EMChatManager, and LoginResultCallback receives the outcome.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.easemob.chat.EMChatManager;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.ClearEditText;
import com.pelverio.hutao.api.CaptchaApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.ValidateImageModel;
import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.pelverio.hutao.utiils.android.VerifyCodeTimer;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 绑定手机号码
 *
 */
public class AccountBindMobileActivity extends BaseHutaoActivity {

    EditText phoneEdit;
    EditText codeEdit;
    ClearEditText captchaEdit;

    private Button nextButton;
    Button sendCodeButton;
    private ImageView captchaImage;

    VerifyCodeTimer countDownTimer;

    String mobileNumber;
    String smsCode;
    String captchaToken;

    JSONObject requestParams;
    String thirdPartyToken;

    /**
     * Checks only that the phone and SMS-code fields are non-blank, showing a toast for the first
     * empty one; the captcha field is not checked here.
     */
    final boolean validateInput() {
        if (StringUtils.isBlank(phoneEdit.getText().toString())) {
            ToastUtils.show2(getResources().getString(R.string.please_enter_mobile_number));
            return false;
        } else if (StringUtils.isBlank(codeEdit.getText().toString())) {
            ToastUtils.show2(getResources().getString(R.string.please_enter_verifycode));
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

        if (action == HttpConfig.sendSms.getType()) {
            SmsModel model = (SmsModel) returnValue;
            //手机验证码，发送结果
            if (model != null && model.isResult()) {
                countDownTimer.start();
            } else {
                if (model != null) {
                    ToastUtils.show2(model.getMsg());
                }
                // A failed send reloads the captcha, so the next attempt needs a new image code; a
                // null model skips the toast but still reloads.
                CaptchaApi.getInstance().loadAuthCode(this);
            }
        } else if (action == HttpConfig.thirdLoginBindMobileInfo.getType()) {
            //手机 验证结果
            UserLoginModel model = (UserLoginModel) returnValue;
            if (model != null && model.isResult()) {

                //登录聊天服务器
                String easemobUsername = model.getHuanxin_username();
                String easemobPassword = model.getHuanxin_password();

                // Without both a username and a password no login is started, and this callback
                // then does nothing more.
                if (!TextUtils.isEmpty(easemobUsername) && !TextUtils.isEmpty(easemobPassword)) {
                    EMChatManager.getInstance().login(easemobUsername, easemobPassword, new LoginResultCallback(this, model));

                }

            }

        } else if (action == HttpConfig.authCode.getType()) {

            ValidateImageModel model = (ValidateImageModel) returnValue;

            if (model != null && model.isResult()) {
                ValidateImageModel.ValidateImageEntity data = model.getData();
                if (data != null && !TextUtils.isEmpty(data.getImg())) {
                    // Everything up to and including the first comma is cut off before decoding;
                    // with no comma, indexOf gives -1, the substring starts at 0 and the whole
                    // string is decoded.
                    Bitmap bitmap = BitmapUtil.decodeBase64(data.getImg().substring(data.getImg().indexOf(",") + 1));
                    if (bitmap != null) {
                        captchaImage.setImageBitmap(bitmap);
                    } else {
                        // A bitmap that fails to decode shows the default avatar instead, and the
                        // token below is still stored.
                        captchaImage.setImageResource(R.drawable.default_avatar);
                    }
                    captchaToken = data.getToken();

                }
            }
        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bind_mobile);
        phoneEdit = findView(R.id.username);
        codeEdit = findView(R.id.verify_code_edit);
        nextButton = findView(R.id.btn_next);
        // Any extras at all, whatever their keys, switch the next button to the finish label.
        if (getIntent().getExtras() != null) {
            nextButton.setText(getResources().getString(R.string.bind_mobile_finsish));
        }
        nextButton.setOnClickListener(new BindMobileSubmitListener(this));
        sendCodeButton = findView(R.id.send_code_on);
        // 30000 ms total with 1000 ms ticks gives a 30-second countdown on the send button,
        // started only after a successful SMS send.
        countDownTimer = new VerifyCodeTimer(this, 30000, 1000, sendCodeButton);
        sendCodeButton.setOnClickListener(new BindMobileCodeListener(this));
        captchaImage = findView(R.id.code_image);
        captchaImage.setOnClickListener(new BindMobileRequestListener(this));
        captchaEdit = findView(R.id.captcha_code_edit);
    }

    @Override
    protected void initData() {
        // requestParams starts empty each time; the captcha load that follows returns its image
        // through onSuccess.
        requestParams = new JSONObject();

        CaptchaApi.getInstance().loadAuthCode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
