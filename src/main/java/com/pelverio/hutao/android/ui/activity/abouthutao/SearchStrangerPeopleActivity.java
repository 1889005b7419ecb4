/*
 * Shows a screen that only inflates the phone-book list item layout, loads no data and ignores
 * every network callback, since initData and onSuccess are both empty.
 */
package com.pelverio.hutao.android.ui.activity.abouthutao;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 查看陌生人信息页面
 *
 */
public class SearchStrangerPeopleActivity extends BaseHutaoActivity {

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.view_item_phonebook_list);
    }

    @Override
    protected void initData() {

    }
}
