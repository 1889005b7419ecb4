package com.pelverio.hutao.android.ui.activity.account;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.cehua.AccountActivity;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Gifts and share from the account tab, invite from the account menu. */
public class AccountGiftActivityTest extends AppTest {

    @Test
    public void giftsShareAndInviteOpenFromTheirEntries() {
        loginAs("13800000001", "123456");
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();

        main.findViewById(R.id.myinfo_coupon).performClick();
        AccountGiftActivity gifts = next(main);
        ViewPager pager = gifts.findViewById(R.id.vp_container);
        gifts.findViewById(R.id.tab_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.line_two).getVisibility());
        assertEquals(View.GONE, gifts.findViewById(R.id.line_one).getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.line_one).getVisibility());

        main.findViewById(R.id.myinfo_version).performClick();
        AccountShareActivity share = next(main);
        assertEquals(10, ((ListView) share.findViewById(R.id.account_share_listView)).getAdapter().getCount());

        AccountActivity menu = Robolectric.buildActivity(AccountActivity.class).setup().get();
        menu.findViewById(R.id.onclick_accountinvite).performClick();
        assertEquals(AccountInviteActivity.class, next(menu).getClass());
    }
}
