/*
 * Final step of a password reset. It takes the mobile number and code passed in as extras and
 * checks that the new password is filled in and typed the same twice. It then sends the new
 * password through UserApi.resetPasswordByMap. The reply arrives at onSuccess, which opens the
 * login screen only when the result is true.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.HashMap;

public class UserChangePasswordActivity extends BaseHutaoActivity implements View.OnClickListener{
    private Button submitButton;  //确认按钮
    /**
     * Built in initData and filled further by onClick, so a second submit overwrites newPass and
     * reNewPass instead of adding keys.
     */
    private HashMap<String, String> passwordParams;
    EditText newPasswordInput,confirmPasswordInput;   //新密码，确认新密码输入框

    @Override
    public void onSuccess(Serializable paramSerializable, int paramInt, boolean paramBoolean, Object paramObject) {
        // The only request this screen sends is the reset, so every reply is read as a BaseModel.
        // When the result is false, the screen stays open and only logs the message.
        BaseModel model = (BaseModel) paramSerializable;
        Logger.logError(model.getMsg()+model.isResult());
        if(model.isResult()){
            ActivityNavigator.openLogin(this);  //跳登入界面
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password_two);
        newPasswordInput = (EditText) findView(R.id.new_password);
        confirmPasswordInput = (EditText) findView(R.id.confirm_password);
        submitButton = (Button) findView(R.id.btn_submits);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        passwordParams = new HashMap<>();
        // The extras are copied only when mobile is present; code may still be null and is stored
        // as such.
        if(getIntent()!=null && getIntent().getStringExtra("mobile")!=null){
            passwordParams.put("mobile",getIntent().getStringExtra("mobile"));
            passwordParams.put("code",getIntent().getStringExtra("code"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submits: //确认重置密码
                // An empty new password shows the new-password hint. Entering abc and then abd
                // shows the not-same hint, and nothing is sent.
                if (newPasswordInput.getText() != null && !"".equals(newPasswordInput.getText().toString())) {
                    if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                        ToastUtils.show2(getResources().getString(R.string.hint_dont_same));
                        return;
                    }
                /* 新密码与确认密码一致 */
                    if (newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                        passwordParams.put("newPass",newPasswordInput.getText().toString());
                        // Both keys take the new-password field's text, which at this point equals
                        // the confirm field.
                        passwordParams.put("reNewPass",newPasswordInput.getText().toString());
                        UserApi.getInstance().resetPasswordByMap(this, passwordParams);//重置密码，请求服务器
                    }
                }else{
                    ToastUtils.show2(getResources().getString(R.string.hint_new_password));
                }
                break;
        }
    }
}
