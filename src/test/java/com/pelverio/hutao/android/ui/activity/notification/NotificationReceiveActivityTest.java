package com.pelverio.hutao.android.ui.activity.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.other.InsideLettersActivity;
import com.pelverio.hutao.android.ui.activity.user.LoginActivity;
import com.pelverio.hutao.model.PushOpenModel;

import org.junit.Test;

/** A push message reaching the running app opens its dialog, and confirming it opens the letters. */
public class NotificationReceiveActivityTest extends AppTest {

    static NotificationReceiveActivity push(Activity main, String json) {
        Intent intent = new Intent("com.pelverio.hutao.notification.receiver");
        intent.putExtra("pushOpenModel", new Gson().fromJson(json, PushOpenModel.class));
        main.sendBroadcast(intent);
        AppHost.settle();
        return next(main);
    }

    @Test
    public void aPushedMessageOpensTheLetters() {
        loginAs("13800000001", "123456");
        NotificationReceiveActivity dialog = push(AppHost.start(), "{\"title\":\"新消息\",\"type\":\"letter\"}");
        assertEquals("新消息", ((TextView) dialog.findViewById(R.id.noticetitle)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(InsideLettersActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALoginTheMessageAsksForOne() {
        NotificationReceiveActivity dialog = push(AppHost.start(), "{\"title\":\"新消息\",\"type\":\"letter\"}");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
