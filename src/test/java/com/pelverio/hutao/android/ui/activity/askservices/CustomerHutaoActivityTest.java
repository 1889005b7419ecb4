package com.pelverio.hutao.android.ui.activity.askservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.listener.LinkChatRow;
import com.pelverio.hutao.model.UserLoginModel;

import org.junit.Test;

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

    /** The "me" tab's feedback entry opens the customer chat; what the user sends shows in it, a web address in the link row. */
    @Test
    public void sentMessagesShowInTheCustomerChatWithTheLinkRow() {
        UserLoginModel login = loginAs("13800000001", "123456");
        // the login screen signs in to chat with the names its reply carries
        EMChatManager.getInstance().login(login.getHuanxin_username(), login.getHuanxin_password(), new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
        android.app.Activity main = AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        main.findViewById(R.id.myinfo_feedback).performClick();
        CustomerHutaoActivity chat = next(main);

        View root = chat.findViewById(R.id.container);
        EditText input = find(root, EditText.class);
        Button send = find(root, Button.class);
        ListView list = find(root, ListView.class);
        input.setText("你好");
        send.performClick();
        send.performClick(); // nothing typed: nothing is sent
        input.setText("http://127.0.0.1:18640/index.php");
        send.performClick();

        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list);
        View second = rows.getView(1, null, list);
        assertEquals(EaseChatRow.class, first.getClass());
        assertEquals("你好", find(first, TextView.class, 1).getText().toString());
        assertTrue(second instanceof LinkChatRow);
        assertEquals("http://127.0.0.1:18640/index.php", find(second, TextView.class, 1).getText().toString());
    }
}
