package com.pelverio.hutao.android.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.account.AccountAboutUs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ServiceRuleWebViewActivityTest extends AppTest {

    /** "About" opens about us and the service rules, whose page is an asset of the app; a link opens in the web view page. */
    @Test
    public void aboutOpensAboutUsAndTheServiceRulesAndALinkOpensInTheWebView() throws Exception {
        Activity main = AppHost.start();
        ActivityNavigator.openAboutHutao(main);
        Activity about = next(main);
        assertTrue(shownTexts(about.getWindow().getDecorView()).contains("已是最新版本"));

        about.findViewById(R.id.about_hutao).performClick();
        AccountAboutUs aboutUs = next(about);
        aboutUs.findViewById(R.id.onclick_onclick).performClick(); // a tap on the page is harmless
        about.findViewById(R.id.about_service_rul).performClick();
        ServiceRuleWebViewActivity rules = next(about);
        String page = shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/servicerule.txt", page);
        try (InputStream text = rules.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(new String(text.readAllBytes(), StandardCharsets.UTF_8).startsWith("服务条款"));
        }

        String link = main.getString(R.string.share_url) + "index.php";
        ActivityNavigator.openWebView(main, link);
        WebViewActivity web = next(main);
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.progress_web_view)).getLastLoadedUrl());
    }
}
