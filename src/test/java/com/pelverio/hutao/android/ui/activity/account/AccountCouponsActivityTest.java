package com.pelverio.hutao.android.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Codes;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.user.LingquActivity;
import com.pelverio.hutao.android.ui.fragment.AccountCouponsFragment;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.CaptchaApi;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.ValidateImageModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The coupon screen from the account tab: usable and expired coupons, adding a gift card, the new user's coupon. */
public class AccountCouponsActivityTest extends AppTest {

    static MainPagerActivity accountTab() {
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();
        return main;
    }

    static AccountCouponsActivity openCoupons(MainPagerActivity main) {
        main.findViewById(R.id.myinfo_home).performClick();
        return next(main);
    }

    /** The coupon names in the usable (0) or expired (1) tab. */
    static List<String> tab(AccountCouponsActivity coupons, int index) {
        Fragment page = coupons.getSupportFragmentManager().getFragments().get(index);
        ListAdapter list = ((ListView) page.getView().findViewById(R.id.coupon_listview)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItem(i) != null) {
                names.add(((CouponsModel) list.getItem(i)).getName());
            }
        }
        return names;
    }

    @Test
    public void aGiftCardAddsItsCouponToTheUsableOnes() {
        loginAs("13800000001", "123456");
        AccountCouponsActivity coupons = openCoupons(accountTab());
        assertTrue(tab(coupons, 0).contains("新人券"));
        assertFalse(tab(coupons, 0).contains("过期券"));
        assertTrue(tab(coupons, 1).contains("过期券"));

        View usable = coupons.getSupportFragmentManager().getFragments().get(0).getView();
        ((TextView) usable.findViewById(R.id.search_coupon_code_edit)).setText("GIFT0001");
        ((TextView) usable.findViewById(R.id.search_coupon_name_edit)).setText("1234");
        usable.findViewById(R.id.search_coupon_code_button).performClick();
        AppHost.settle();
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(tab(coupons, 0).contains("礼品卡 50元"));

        ((TextView) usable.findViewById(R.id.search_coupon_name_edit)).setText("8888");
        usable.findViewById(R.id.search_coupon_code_button).performClick();
        AppHost.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tab(coupons, 0).contains("礼品卡 50元"));
    }

    @Test
    public void aFullServerPageLeavesLoadMoreOpenAndAnEmptyNextPageFinishesThePull() {
        UserLoginModel login = loginAs("13800000002", "123456");
        // 12 coupons in all, one server page: the 新人券, ten more usable and an expired one
        Codes.giveCoupons(server, login.getUid(), "2", 10);
        Codes.giveCoupons(server, login.getUid(), "5", 1);
        AccountCouponsActivity coupons = openCoupons(accountTab());
        assertEquals(11, tab(coupons, 0).size());
        assertEquals(Arrays.asList("过期券"), tab(coupons, 1));

        AccountCouponsFragment usable = (AccountCouponsFragment) coupons.getSupportFragmentManager().getFragments().get(0);
        PullToRefreshNewLayout pull = usable.getView().findViewById(R.id.refresh_view);
        assertFalse(noMore(pull));
        usable.onPullUp(pull);
        AppHost.settle();
        assertTrue(shownTexts(pull).contains("加载成功"));
        assertEquals(11, tab(coupons, 0).size());
    }

    @Test
    public void theCouponTabsComeBackWithTheirSidesWhenTheScreenIsRecreated() {
        loginAs("13800000001", "123456");
        ActivityController<AccountCouponsActivity> screen = Robolectric.buildActivity(AccountCouponsActivity.class).setup();
        AppHost.settle();
        screen.recreate();
        AppHost.settle();
        assertTrue(tab(screen.get(), 0).contains("新人券"));
        assertEquals(Arrays.asList("过期券"), tab(screen.get(), 1));
    }

    @Test
    public void aNewUserIsToldOfItsCouponAndFindsIt() {
        Reply picture = new Reply();
        CaptchaApi.getInstance().loadAuthCode(picture);
        String token = picture.<ValidateImageModel>await().getData().getToken();
        send(r -> CaptchaApi.getInstance().sendSmsCode(r, "13900000141", Codes.picture(server, token), token));
        keepLogin(send(r -> UserApi.getInstance().registerWithPassword(r, "13900000141", "secret1", "")).<UserLoginModel>await());
        MainPagerActivity main = accountTab();
        View count = main.findViewById(R.id.myinfo_coupon_count);
        assertFalse(count.isShown());

        // the register screen goes on to the new user's coupon page
        Robolectric.buildActivity(LingquActivity.class).setup();
        AppHost.settle();
        assertTrue(count.isShown());
        assertTrue(shownTexts(main.findViewById(R.id.nav_btn_person)).contains("1"));

        AccountCouponsActivity coupons = openCoupons(main);
        assertTrue(tab(coupons, 0).contains("新人券"));
        assertFalse(count.isShown());
        assertFalse(shownTexts(main.findViewById(R.id.nav_btn_person)).contains("1"));
    }
}
