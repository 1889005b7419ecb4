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
        assertTrue(shows(AskServicesActivity.class, "Customer service"));
        assertTrue(shows(AskServicesPhoneActivity.class, "Customer service"));
        assertTrue(shows(ServiceAboutRentActivity.class, "About renting"));
        assertTrue(shows(ServiceAreaActivity.class, "Service area"));
        assertTrue(shows(ServicePeichangRuleActivity.class, "Compensation rules"));
        assertTrue(shows(ServiceRentProcessActivity.class, "How renting works"));
        assertTrue(shows(RenBookActivity.class, "How renting works"));
    }
}
