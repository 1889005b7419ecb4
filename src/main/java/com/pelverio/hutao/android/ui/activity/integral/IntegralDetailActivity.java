/*
 * Shows the current point balance above two swipeable tabs of point records, income first and
 * expenses second. initView builds one IntegralFragment per title with an "index" argument of 0 or
 * 1 in title order, passes them and the titles to FragmentTabAdapter, and ties the TabLayout to
 * the ViewPager. initData requests personal info, whose reply only fills the balance line.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.IntegralFragment;
import com.pelverio.hutao.android.ui.views.adapter.FragmentTabAdapter;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.api.UserApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseHutaoActivity implements View.OnClickListener {
    private TextView titleView;

    private TextView pointsView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentTabAdapter pagerAdapter;

    /**
     * Position i always holds the fragment created with index i, so index 0 sits under the first
     * title whatever its text.
     */
    String[] tabTitles = new String[]{"收入明细", "支出明细"};

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean operationSucc, Object object) {
        // Only the personal-info reply is handled; a null model or null data leaves the balance
        // line unchanged.
        if (requestCode == HttpConfig.userInfor.getType()) {
            PersonalInfoModel personal = (PersonalInfoModel) result;
            if (personal != null && personal.getData() != null) {
                pointsView.setText("当前可用积分：" + personal.getData().getPoint() + "分");
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral_detail);

        findView(R.id.iv_back_img).setOnClickListener(this);
        titleView = (TextView) findView(R.id.tv_back_text);
        titleView.setText("积分明细");
        pointsView = (TextView) findView(R.id.tv_integral_value);
        viewPager = (ViewPager) findViewById(R.id.vp_integral);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment receives only its tab position; what it shows for that index is decided
        // inside IntegralFragment.
        for (int i = 0; i < tabTitles.length; i++) {
            IntegralFragment f = new IntegralFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            f.setArguments(bundle);
            fragments.add(f);
        }
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the two tabs
        // added above are replaced rather than doubled.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        UserApi.getInstance().getPersonalInfo(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_img:
                finish();
                break;
        }
    }
}
