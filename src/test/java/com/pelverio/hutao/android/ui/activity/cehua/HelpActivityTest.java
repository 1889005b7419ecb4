package com.pelverio.hutao.android.ui.activity.cehua;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpActivityTest extends AppTest {

    /** The help centre (no screen opens it in this version) opens each of its three pages. */
    @Test
    public void eachHelpItemOpensItsPage() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.first_button).performClick();
        Activity guide = next(help);
        help.findViewById(R.id.second_button).performClick();
        Activity questions = next(help);
        help.findViewById(R.id.third_button).performClick();
        Activity service = next(help);
        assertTrue(shownTexts(guide.getWindow().getDecorView()).contains("新手指南"));
        assertTrue(shownTexts(questions.getWindow().getDecorView()).contains("常见问题"));
        assertTrue(shownTexts(service.getWindow().getDecorView()).contains("帮助与服务"));
    }
}
