/*
 * Shows a change-password form with old, new and confirm fields, prefilled with fixed values in
 * which the new and confirm entries match.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.EditText;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class AccountChangePasswordActivity extends BaseHutaoActivity {

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    /**
     * Looks up the three password fields and fills them; this page sends no request, so onSuccess
     * stays empty.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_change_password);
        // The casts assume each of these ids is an EditText in this layout.
        oldPasswordEdit = (EditText) findViewById(R.id.old_password);
        newPasswordEdit = (EditText) findViewById(R.id.new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);

        // These values are set after the lookup, so they replace any text the layout gives the
        // fields.
        oldPasswordEdit.setText("123456");
        newPasswordEdit.setText("234567");
        confirmPasswordEdit.setText("234567");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

    }
}
