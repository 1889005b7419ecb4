package com.pelverio.hutao.android.ui.activity.mainpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

public class MainPagerActivityTest extends AppTest {

    /** The texts a view tree shows. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    static Fragment tab(MainPagerActivity main, int fragmentId) {
        return main.getSupportFragmentManager().findFragmentById(fragmentId);
    }

    @Test
    public void theStartOpensTheMainPagerWithTheHomeTabsProductsFromTheServer() {
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        Fragment home = tab(main, R.id.fragment_home);
        assertTrue(home.isVisible());
        assertTrue(texts(home.getView()).contains("氨基酸洁面乳 120g"));
    }

    @Test
    public void eachTabShowsWhatItLoads() {
        loginAs("13800000001", "123456");
        MainPagerActivity main = (MainPagerActivity) AppHost.start();

        main.findViewById(R.id.nav_btn_mytravel).performClick();
        AppHost.settle();
        assertTrue(tab(main, R.id.fragment_mytravels).isVisible());
        assertFalse(tab(main, R.id.fragment_home).isVisible());
        assertTrue(texts(tab(main, R.id.fragment_mytravels).getView()).contains("护肤心得"));

        main.findViewById(R.id.nav_btn_message).performClick();
        AppHost.settle();
        assertTrue(tab(main, R.id.fragment_message).isVisible());

        main.findViewById(R.id.nav_btn_shopping).performClick();
        AppHost.settle();
        assertTrue(tab(main, R.id.fragment_shoppingcart).isVisible());

        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();
        List<String> me = texts(tab(main, R.id.fragment_myhutao).getView());
        assertTrue(me.contains("测试用户"));
        assertTrue(me.contains("500"));

        main.findViewById(R.id.nav_btn_home).performClick();
        AppHost.settle();
        assertTrue(tab(main, R.id.fragment_home).isVisible());
        assertFalse(tab(main, R.id.fragment_myhutao).isVisible());
    }

    @Test
    public void theBackKeyTwiceExits() {
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.twice_click_to_exit), ShadowToast.getTextOfLatestToast());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException exit) {
            assertEquals("exit", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    /** Keeps the test's JVM alive where the app calls System.exit. */
    static class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit");
        }
    }
}
