/*
 * Shows a stranger's info page whose one wired control, the follow button, opens the
 * stranger-people screen again through ActivityNavigator; no data is loaded and network results
 * are ignored.
 */
package com.pelverio.hutao.android.ui.activity.abouthutao;

import android.view.View;
import android.widget.Button;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

/**
 * 查看陌生人信息
 *
 */
public class StrangerPeopleActivity extends BaseHutaoActivity implements View.OnClickListener {

    Button followButton;

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stranger_people);
        // The lookup depends on setContentView having run on the line above, because the button
        // lives in that layout.
        followButton = findView(R.id.btn_open_stranger);
        followButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the follow button is registered with this listener in initView, so this is
            // the one id handled.
            case R.id.btn_open_stranger:
                ActivityNavigator.openStrangerPeople(this);
                break;
        }
    }
}
