package com.pelverio.hutao.android.ui.activity.serviceitem;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.android.ui.activity.askservices.AskServicesActivity;
import com.pelverio.hutao.android.ui.activity.askservices.AskServicesPhoneActivity;
import com.pelverio.hutao.android.ui.activity.user.RenBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServicePagesTest extends AppTest {

    static boolean shows(Class<? extends Activity> screen, String title) {
        Activity page = Robolectric.buildActivity(screen).setup().get();
        return shownTexts(page.getWindow().getDecorView()).contains(title);
    }

    /** The service and rent pages (no screen opens them in this version) show their pages. */
    @Test
    public void theServiceAndRentPagesShowTheirTitles() {
        assertTrue(shows(AskServicesActivity.class, "客服"));
        assertTrue(shows(AskServicesPhoneActivity.class, "客服"));
        assertTrue(shows(ServiceAboutRentActivity.class, "关于租赁"));
        assertTrue(shows(ServiceAreaActivity.class, "服务区域"));
        assertTrue(shows(ServicePeichangRuleActivity.class, "赔偿规则"));
        assertTrue(shows(ServiceRentProcessActivity.class, "租赁流程"));
        assertTrue(shows(RenBookActivity.class, "租赁流程"));
    }
}
