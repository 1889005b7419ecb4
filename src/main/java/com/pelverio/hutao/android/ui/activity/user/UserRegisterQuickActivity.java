/*
 * Phone registration screen offering a captcha image, an SMS code and third-party sign-in.
 * initView binds the widgets and hands the send-SMS, protocol and captcha taps to separate
 * listener classes. initData builds ShareHelper and the oauth map and fetches the first captcha.
 * onSuccess then sorts every network reply by request type, saving credentials after registration
 * and refreshing the captcha and validateToken when needed. Third-party results reach
 * handleMessage, and only a successful one is posted through ThirdLoginApi.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;

import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.ClearEditText;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.CaptchaApi;
import com.pelverio.hutao.api.ThirdLoginApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.ValidateImageModel;
import com.pelverio.hutao.sharesdklib.auth.ShareHelper;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.pelverio.hutao.utiils.android.VerifyCodeTimer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 手机快速注册
 */
public class UserRegisterQuickActivity extends BaseHutaoActivity implements Handler.Callback, View.OnClickListener {
    private ShareHelper thirdPartyLogin;
    EditText phoneEditText;
    Button sendSmsButton;
    Button registerButton;
    ClearEditText passwordEditText;

    EditText smsCodeEditText;

    private ImageView captchaImageView;
    private ImageView backImageView;
    MainTitleView titleView;

    /**
     * Created in initView for a 30-second span with one-second ticks tied to sendSmsButton;
     * started only when an SMS send is accepted.
     */
    VerifyCodeTimer smsCountDownTimer;
    CheckBox agreementCheckBox;

    /**
     * Checks the phone, then the SMS code, then that the phone is exactly 11 characters, toasting
     * the first failure and returning false. For example, a filled form with phone "1234567890"
     * (10 characters) fails the length step and shows the number error. A non-blank string from
     * resolveText counts as an error message.
     */
    boolean checkQuickRegisterInput(String phone, String smsCode) {
        String msg = resolveText(phone, R.string.phone_isempty);
        if (!StringUtils.isBlank(msg)) {
            ToastUtils.show2(msg);
        } else {
            msg = resolveText(smsCode, R.string.user_register_sms_code_hint);
            if (!StringUtils.isBlank(msg)) {
                ToastUtils.show2(msg);
            } else {
                if (phone.length() != 11) {
                    ToastUtils.showResource(R.string.user_register_phone_number_error);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onSuccess(final Serializable result, final int what, final boolean statusSuccess, final Object extra) {
        if (what == HttpConfig.sendSms.getType()) {
            SmsModel model = (SmsModel) result;
            if (model != null && model.isResult()) {
                // The SMS number is cached under "smsCode" in PreferenceStore before the countdown
                // starts, so the countdown starts only for accepted sends.
                PreferenceStore.getInstance().put("smsCode", model.getNum());
                smsCountDownTimer.start();
            } else {
                if (model != null) {
                    ToastUtils.show2(model.getMsg());
                }
                // Any rejected or null SMS reply asks for a new captcha, and that reply will
                // overwrite validateToken.
                CaptchaApi.getInstance().loadAuthCode(this);
            }
        } else {
            if (what == HttpConfig.regist.getType()) {
                UserLoginModel model = (UserLoginModel) result;
                if (model != null && model.isResult()) {
                    // The token secret, token and uid are written to UserPrefs before the screen
                    // closes.
                    UserPrefs.getInstance().setOauthTokenSecret(model.getOauth_token_secret());
                    UserPrefs.getInstance().setOauthToken(model.getOauth_token());
                    UserPrefs.getInstance().setUid(model.getUid());

                    ToastUtils.showDebug(model.getOauth_token());

                    // The caller receives RESULT_OK, this screen finishes, and the Lingqu screen
                    // is then opened from the finishing activity.
                    setResult(RESULT_OK);
                    finish();

                    ActivityNavigator.openLingqu(this);
                } else {
                    if (model != null) {
                        ToastUtils.show2(model.getMessage());
                    }
                }
            }

            if (what == HttpConfig.authCode.getType()) {
                ValidateImageModel model = (ValidateImageModel) result;
                if (model != null && model.isResult()) {

                    ValidateImageModel.ValidateImageEntity entity = model.getData();
                    if (entity != null && !TextUtils.isEmpty(entity.getImg())) {
                        // Decodes only the text after the first comma, so "head,BODY" yields
                        // "BODY". With no comma, indexOf returns -1, the start becomes 0, and the
                        // whole string is decoded.
                        Bitmap bitmap = BitmapUtil.decodeBase64(entity.getImg().substring(entity.getImg().indexOf(",") + 1));
                        if (bitmap != null) {
                            captchaImageView.setImageBitmap(bitmap);
                        } else {
                            // When decoding fails the refresh icon is shown, and the token below
                            // is still saved.
                            captchaImageView.setImageResource(R.drawable.ic_general_refresh_48px);
                        }
                        // The token changes whenever the image string is non-empty, even if its
                        // bitmap could not be decoded.
                        validateToken = entity.getToken();
                    }
                }
            }

        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.user_register_quick);
        phoneEditText = (EditText) findView(R.id.phone_edittext);
        backImageView = (ImageView) findView(R.id.show_back_textview);
        backImageView.setOnClickListener(this);
        agreementCheckBox = (CheckBox) findView(R.id.agreement_checkbox);
        registerButton = (Button) findView(R.id.register_btn);
        smsCodeEditText = (EditText) findView(R.id.sms_code_edittext);
        sendSmsButton = (Button) findView(R.id.send_sms_code_btn);
        smsCountDownTimer = new VerifyCodeTimer(this, 30 * 1000, 1000, sendSmsButton);
        // The send-SMS button is handled by QuickRegisterClickListener rather than by this
        // activity's onClick.
        sendSmsButton.setOnClickListener(new QuickRegisterClickListener(this));

        ((ImageButton) findView(R.id.qq_login_imagebutton)).setOnClickListener(this);
        ((ImageButton) findView(R.id.weibo_login_imagebutton)).setOnClickListener(this);
        ((ImageButton) findView(R.id.weixin_login_imagebutton)).setOnClickListener(this);
        titleView = (MainTitleView) findView(R.id.main_titleview);
        registerButton.setOnClickListener(this);
        findView(R.id.service_protocol_textview).setOnClickListener(new QuickServiceClickListener(this));
        findView(R.id.register_protocol_textview).setOnClickListener(new QuickRegisterSubmitClickListener(this));

        captchaImageView = (ImageView) findView(R.id.captcha_imageview);
        // Captcha taps go to QuickLoginClickListener, not to this activity's onClick.
        captchaImageView.setOnClickListener(new QuickLoginClickListener(this));

        passwordEditText = (ClearEditText) findView(R.id.password_edittext);

    }


    @Override
    protected void initData() {
        thirdPartyLogin = new ShareHelper();
        thirdPartyLogin.setContext(this);
        // The oauth map exists only after this line, so handleMessage must not be called before
        // initData.
        oauthParams = new HashMap<String, Object>();

        //拉取验证码
        CaptchaApi.getInstance().loadAuthCode(this);
    }

    /**
     * Receives oauth_user_id, oauth_id and user_name on every third-party message; later messages
     * overwrite the same keys.
     */
    private HashMap<String, Object> oauthParams;

    //第三方登录获取数据
    @Override
    public boolean handleMessage(Message msg) {

        // msg.obj must be a non-null Platform. arg1 picks the outcome branch, and
        // ShareHelper.actionName maps arg2 to the default text.
        Platform platform = (Platform) msg.obj;
        Logger.logError("this is messageplatform:" + platform.getName() + "gender:" + platform.getDb().getUserGender() + "id:" + platform.getId()
                + "userName:" + platform.getDb().getUserName() + "gender:" + platform.getDb().getUserGender() + "getUserIcon:" + platform.getDb().getUserIcon()
                + "\ngetUserId:" + platform.getDb().getUserId() + "getExpiresTime:" + platform.getDb().getExpiresTime());
        String text = thirdPartyLogin.actionName(msg.arg2);
        // These fields and the map are filled for every outcome, not just success.
        oauthUserId = platform.getDb().getUserId();
        oauthId = String.valueOf(platform.getId());
        oauthUserName = platform.getDb().getUserName();

        oauthParams.put("oauth_user_id", oauthUserId);
        oauthParams.put("oauth_id", oauthId);
        oauthParams.put("user_name", platform.getDb().getUserName());
        switch (msg.arg1) {
            case 1: {
                //成功
                HashMap<String, String> params = new HashMap<>();
                params.put("oauth_id", String.valueOf(platform.getId()));
                params.put("oauth_user_id", platform.getDb().getUserId());
                // Only this branch calls the server. It sends the platform id and user id to
                // ThirdLoginApi, with QuickThirdLoginCallback receiving the reply.
                ThirdLoginApi.getInstance().thirdLoginSaveInfo(new QuickThirdLoginCallback(this), params);
                break;
            }
            case 2: {
                //失败
                text = platform.getName() + " caught error";
                ToastUtils.show2(text);
                break;
            }
            case 3: {
                //取消
                text = platform.getName() + " authorization canceled";
                ToastUtils.show2(text);
                break;
            }
        }
        // Logs the error or cancel text when it replaced the action name; an unmatched arg1 logs
        // only the action name.
        Logger.logError(text);
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }


    /**
     * Null until a captcha reply arrives; each later captcha reply replaces it.
     */
    String validateToken;//验证码token

    @Override
    public void onClick(View v) {
        // Each social button passes a provider name to ShareHelper.authorize; the register button
        // opens the Lingqu screen.
        switch (v.getId()) {
            case R.id.show_back_textview:
                finish();
                break;
            case R.id.qq_login_imagebutton:
                thirdPartyLogin.authorize("Wechat");
                break;
            case R.id.weibo_login_imagebutton:
                thirdPartyLogin.authorize("SinaWeibo");
                break;
            case R.id.weixin_login_imagebutton:
                thirdPartyLogin.authorize("QQ");
                break;
            case R.id.register_btn:
                ActivityNavigator.openLingqu(this);
                break;
        }
    }

    /**
     * Overwritten from the platform on every handleMessage call.
     */
    String oauthUserId;
    String oauthId;
    String oauthUserName;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
