package com.pelverio.hutao.android.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Codes;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.model.InsideLetterModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Letters from the account tab: the list, a letter, deleting, and the unread badge. */
public class InsideLettersActivityTest extends AppTest {

    /** The account tab of the started app, for a user who has two unread letters. */
    static MainPagerActivity accountTab(String mobile, String password) {
        loginAs(mobile, password);
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        AppHost.settle();
        return main;
    }

    static InsideLettersActivity openLetters(MainPagerActivity main) {
        main.findViewById(R.id.myinfo_message_icon).performClick();
        return next(main);
    }

    static ListView list(Activity letters) {
        return letters.findViewById(R.id.listView);
    }

    static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.settle();
    }

    @Test
    public void readingEachLetterClearsTheUnreadBadge() {
        MainPagerActivity main = accountTab("13800000003", "abcdef");
        View badge = main.findViewById(R.id.myinfo_letter_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        InsideLettersActivity letters = openLetters(main);
        assertEquals(2, list(letters).getAdapter().getCount());

        for (int i = 0; i < 2; i++) {
            InsideLetterModel letter = (InsideLetterModel) list(letters).getAdapter().getItem(i);
            shadowOf(list(letters)).performItemClick(i);
            InsideLetterDetailActivity detail = next(letters);
            assertEquals(letter.getContent(), ((TextView) detail.findViewById(R.id.content)).getText().toString());
            assertTrue("the list marks the letter read", letter.is_read());
            comeBack(main);
            // one unread letter left after the first, none after the second
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, badge.getVisibility());
        }
    }

    @Test
    public void deletingAskedForLettersEmptiesTheList() {
        InsideLettersActivity letters = openLetters(accountTab("13800000001", "123456"));
        letters.findViewById(R.id.edit).performClick();
        letters.findViewById(R.id.delete).performClick();
        assertEquals("请选择要删除的站內信", ShadowToast.getTextOfLatestToast());

        letters.findViewById(R.id.select_all_layout).performClick();
        letters.findViewById(R.id.delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confirm_dialog).performClick();
        AppHost.settle();
        assertEquals(0, list(letters).getAdapter().getCount());

        InsideLettersActivity again = openLetters((MainPagerActivity) AppHost.start());
        assertFalse(list(again).getAdapter() != null && list(again).getAdapter().getCount() > 0);
    }

    @Test
    public void aFullPageOfLettersOpensLoadMoreAndAnEmptyNextPageFinishesThePull() {
        MainPagerActivity main = accountTab("13800000003", "abcdef");
        Codes.giveLetters(server, "13800000003", 18);
        InsideLettersActivity letters = openLetters(main);
        assertEquals(20, list(letters).getAdapter().getCount());
        PullToRefreshNewLayout pull = letters.findViewById(R.id.refresh_layout);
        assertFalse(noMore(pull));
        letters.onPullUp(pull);
        AppHost.settle();
        assertTrue(shownTexts(pull).contains("加载成功"));
    }
}
