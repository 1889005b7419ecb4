/*
 * Screen built from the act_guidzhuce layout with two buttons: one opens MainPagerActivity, the
 * other opens LoginActivity. initView sets the layout and only then wires the listeners.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.widget.Button;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class GuidzhuceActivity extends BaseHutaoActivity {


    /**
     * Every response is ignored here.
     */
    @Override
    public void onSuccess(Serializable entity, int requestId, boolean isCacheData, Object cacheKey) {

    }


    @Override
    protected void initView() {
        setContentView(R.layout.act_guidzhuce);
        initListeners();


    }

    /**
     * The buttons are looked up by id, so this must run after setContentView.
     */
    protected void initListeners() {
        Button guidzhucetomain_btn = (Button) findViewById(R.id.act_guidzhuce_guidzhucetomain_btn);
        guidzhucetomain_btn.setOnClickListener(new GuidzhuceToMainListener(this));

        Button guidzhuceToLogin_btn = (Button) findViewById(R.id.act_guidzhuce_versionupdatetologin_btn);
        guidzhuceToLogin_btn.setOnClickListener(new GuidzhuceToLoginListener(this));
    }
}
