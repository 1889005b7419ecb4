package com.pelverio.hutao.android.ui.activity.account;

import android.widget.Button;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 绑定手机结果
 *
 */
public class AccountBindMobileResultActivity extends BaseHutaoActivity {

    String mobile;
    String version;

    TextView mobileText;
    Button doneButton;

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bind_mobile_result);
    }

    @Override
    protected void initData() {
        // The "num" and "ver" extras are read here, and getStringExtra returns null for a missing
        // key. The views are found here, after initView has set the content view.
        mobile = getIntent().getStringExtra("num");
        version = getIntent().getStringExtra("ver");
        mobileText = findView(R.id.username);
        doneButton = findView(R.id.done);
        mobileText.setText(mobile);
        doneButton.setOnClickListener(new ResultCloseListener(this));
    }
}
