package com.pelverio.hutao.android.ui.activity.askservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.listener.LinkChatRow;
import com.pelverio.hutao.android.listener.RetryHandler;
import com.pelverio.hutao.model.UserLoginModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CustomerHutaoActivityTest extends AppTest {

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, 0);
    }

    /** The view of this type after skipping the first {@code skip} of them, in tree order. */
    static <T extends View> T find(View view, Class<T> type, int skip) {
        java.util.List<T> all = new java.util.ArrayList<>();
        collect(view, type, all);
        return all.size() > skip ? all.get(skip) : null;
    }

    static <T extends View> void collect(View view, Class<T> type, java.util.List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Chat as in a fresh start of the app: nobody signed in, no conversations. */
    @Before
    public void freshChat() {
        EMChatManager.getInstance().logout();
    }

    /** Signs in to chat with the names the login reply carries, as the login screen does. */
    static void signInToChat(UserLoginModel login) {
        EMChatManager.getInstance().login(login.getHuanxin_username(), login.getHuanxin_password(), new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** From the start of the app, the "me" tab's feedback entry opens the customer chat. */
    static CustomerHutaoActivity openChat() {
        Activity main = AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        main.findViewById(R.id.myinfo_feedback).performClick();
        return next(main);
    }

    static View send(CustomerHutaoActivity chat, String text) {
        View root = chat.findViewById(R.id.container);
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        ListView list = find(root, ListView.class);
        return list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    /** What the user sends shows in the customer chat, a web address in the link row; nothing typed sends nothing. */
    @Test
    public void sentMessagesShowInTheCustomerChatWithTheLinkRow() {
        signInToChat(loginAs("13800000001", "123456"));
        CustomerHutaoActivity chat = openChat();

        View first = send(chat, "你好");
        send(chat, "");
        View second = send(chat, "http://127.0.0.1:18640/index.php");

        assertEquals(2, find(chat.findViewById(R.id.container), ListView.class).getCount());
        assertEquals(EaseChatRow.class, first.getClass());
        assertEquals("你好", find(first, TextView.class, 1).getText().toString());
        assertTrue(second instanceof LinkChatRow);
        assertEquals("http://127.0.0.1:18640/index.php", find(second, TextView.class, 1).getText().toString());
    }

    /** A message that could not go (chat not signed in yet) shows in the retry row; a tap sends it again. */
    @Test
    public void aMessageThatFailedShowsInTheRetryRowAndATapSendsItAgain() {
        UserLoginModel login = loginAs("13800000001", "123456");
        CustomerHutaoActivity chat = openChat();

        View failed = send(chat, "你好");
        assertTrue(failed instanceof RetryHandler);
        TextView text = find(failed, TextView.class, 1);
        text.performClick();
        AppHost.settle();
        assertEquals("发送失败！", ShadowToast.getTextOfLatestToast());

        signInToChat(login);
        text.performClick();
        AppHost.settle();
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, EMChatManager.getInstance().getConversation("huTao_customer_service").getAllMessages().size());
    }
}
