/*
 * Password-change screen with old, new and confirm password inputs, an SMS code input with a send
 * button, and a tappable captcha image. initData loads the first captcha. onSuccess branches on
 * the request type: a password-edit result closes the screen or toasts its message. An SMS result
 * stores the session id and starts a 30-second countdown, or toasts and reloads the captcha on
 * failure. A captcha result decodes a Base64 image and stores its token. Clicks are handled by
 * ModifyPwSubmitListener, ModifyPwConfirmListener and ModifyPwVerifyListener, which get this
 * activity; checkInput, captchaToken and sessionId have package access, so those classes can read
 * them.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.ClearEditText;
import com.pelverio.hutao.api.CaptchaApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.ValidateImageModel;
import com.pelverio.hutao.model.ValidateImageModel.ValidateImageEntity;
import com.pelverio.hutao.utiils.android.BitmapUtil;
import com.pelverio.hutao.utiils.android.VerifyCodeTimer;

import java.io.Serializable;

/**
 * 
 * 修改密码
 *
 */
public class AccountModifyPWActivity extends BaseHutaoActivity {
    
    ClearEditText oldPwInput;
    
    ClearEditText newPwInput;
    
    ClearEditText smsCodeInput;
    ClearEditText confirmPwInput;
    
    Button sendSmsButton;
    
    /**
     * Built in initView and started only from onSuccess after an SMS send succeeds.
     */
    VerifyCodeTimer smsCountDownTimer;
    
    //验证码图片
    private ImageView captchaImage;
    //验证码token
    String captchaToken;
    /**
     * Set from a successful SMS response and null until one arrives.
     */
    String sessionId;
    
    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        if(type == HttpConfig.ediPw.getType()){
            BaseModel model = (BaseModel)results;
            Logger.logError(model.getMsg()+  model.isResult());
            // Success closes the screen; on failure the server message is toasted and the inputs
            // stay as typed.
            if(model.isResult()){
                this.finish();
            }else{
                ToastUtils.show2(model.getMsg());
            }
        }
        if(type == HttpConfig.sendSms.getType()){
            SmsModel smsModel = (SmsModel) results;
            // A null model and a false result are both treated as failure; failure fetches a fresh
            // captcha, so the next send attempt gets a new image and token.
            if(smsModel!= null && smsModel.isResult()){
                sessionId = smsModel.getSessionid();
                Logger.logError("sessionId received");
                //开启定时器
                smsCountDownTimer.start();
            }else{
                if(smsModel != null){
                    ToastUtils.show2(smsModel.getMsg());
                }
                CaptchaApi.getInstance().loadAuthCode(AccountModifyPWActivity.this);
            }
        }
        if(type == HttpConfig.authCode.getType()){
            ValidateImageModel data = (ValidateImageModel)results;
            if(data != null && data.isResult()){
               ValidateImageEntity entity = data.getData();
               if(entity != null && !TextUtils.isEmpty(entity.getImg())){
                   // Keeps only the text after the first comma, e.g.
                   // "data:image/png;base64,iVBO..." becomes "iVBO..."; with no comma, indexOf
                   // gives -1, plus 1 is 0, so the whole string is decoded.
                   String imgStr = entity.getImg().substring(entity.getImg().indexOf(",")+1);
                   Bitmap bitmap = BitmapUtil.decodeBase64(imgStr);
                   // A failed decode shows the iconfont_shuaxin drawable instead; the token below
                   // is stored whether or not decoding worked.
                   if(bitmap != null){
                       captchaImage.setImageBitmap(bitmap);
                   }else{
                       captchaImage.setImageResource(R.drawable.iconfont_shuaxin);
                   }
                   //设置验证码
                   captchaToken = entity.getToken();
               }
            }
        }
    }
    
    /**
     * Checks only for blank fields, in the order old, new, confirm; the first blank one shows its
     * toast and returns false. The new and confirm values are not compared with each other here,
     * and the SMS code is not checked.
     */
    final boolean checkInput(){
        //原密码
        if(StringUtils.isBlank(oldPwInput.getText().toString())){
            ToastUtils.show2(this.getResources().getString(R.string.input_chencdoe_filter));
            return false;
        }
        //新密码
        if(StringUtils.isBlank(newPwInput.getText().toString())){
            ToastUtils.show2(this.getResources().getString(R.string.input_password_filter));
            return false;
        }
        //确认密码
        if(StringUtils.isBlank(confirmPwInput.getText().toString())){
            ToastUtils.show2(this.getResources().getString(R.string.input_cpassword_filter));
            return false;
        }
        
        return true;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_modify_pw);
        
        oldPwInput = (ClearEditText)findView(R.id.account_modify_pw_old_input);
        newPwInput = (ClearEditText)findView(R.id.account_modify_pw_new_input);
        confirmPwInput = (ClearEditText)findView(R.id.account_modify_pw_confirm_input);
        
        // This view is the send-SMS button; the timer below is tied to it so the countdown runs on
        // the button.
        sendSmsButton = (Button)findView(R.id.account_modify_pw_code_input);
        // A total of 30,000 ms with 1,000 ms ticks gives 30 one-second ticks.
        smsCountDownTimer = new VerifyCodeTimer(this,30*1000, 1000,sendSmsButton);
        sendSmsButton.setOnClickListener(new ModifyPwSubmitListener(this));
        
        findView(R.id.account_modify_pw_submit_button).setOnClickListener(new ModifyPwConfirmListener(this));
        
        captchaImage = (ImageView) findView(R.id.account_modify_pw_old_captchaImg);
        captchaImage.setOnClickListener(new ModifyPwVerifyListener(this));
        
        smsCodeInput = (ClearEditText)findView(R.id.account_modify_pw_verify_input);
    }
    
    /**
     * The captcha is requested once at startup; later reloads come from a failed SMS send in
     * onSuccess.
     */
    @Override
    protected void initData() {
        //获取验证码图片
        CaptchaApi.getInstance().loadAuthCode(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
 
}
