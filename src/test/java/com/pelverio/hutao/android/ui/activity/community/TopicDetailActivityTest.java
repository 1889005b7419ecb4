package com.pelverio.hutao.android.ui.activity.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.TopicModel;
import com.pelverio.hutao.model.UserLoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Hot tags and topics from the community tab; a topic's video, chat and danmaku. */
@Config(qualifiers = "w400dp-h2400dp")
public class TopicDetailActivityTest extends AppTest {

    /** The titles the topic list of the page at position shows. */
    static List<String> titles(TopicActivity topics, int position) {
        AdapterView<?> list = topics.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.topic_view_pager + ":" + position)
                .getView().findViewById(R.id.topic_list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TopicModel.TopicEntity) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void eachTopicPageKeepsItsListWhenTheScreenIsRecreated() {
        ActivityController<TopicActivity> screen = Robolectric.buildActivity(TopicActivity.class).setup();
        AppHost.settle();
        assertEquals(Arrays.asList("夏日旅行（即将开始）"), titles(screen.get(), 0));
        screen.recreate();
        AppHost.settle();
        assertEquals(Arrays.asList("夏日旅行（即将开始）"), titles(screen.get(), 0));
    }

    @Test
    public void aTopicPlaysItsVideoAndShowsChatMessagesAsDanmaku() throws Exception {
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
        Activity main = AppHost.start();
        main.findViewById(R.id.nav_btn_mytravel).performClick();
        AppHost.settle();
        TabLayout hotTags = main.findViewById(R.id.tab_layout);
        assertEquals("护肤心得", hotTags.getTabAt(0).getText().toString());
        assertEquals("育儿经", hotTags.getTabAt(1).getText().toString());

        main.findViewById(R.id.entryD).performClick();
        TopicActivity topics = next(main);
        // the page shown first: the ongoing topics
        ViewPager pages = topics.findViewById(R.id.topic_view_pager);
        AdapterView<?> ongoing = ((TopicPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem())
                .getView().findViewById(R.id.topic_list_view);
        assertEquals(2, ongoing.getAdapter().getCount());
        assertEquals("换季护肤大作战", ((TopicModel.TopicEntity) ongoing.getAdapter().getItem(0)).getTitle());
        ongoing.getAdapter().getView(0, null, ongoing).findViewById(R.id.topic_imageview).performClick();
        TopicDetailActivity detail = next(topics);
        assertEquals(View.GONE, detail.coverView.getVisibility());
        TabLayout tabs = detail.findViewById(R.id.id_tab_layout);
        assertEquals("聊天", tabs.getTabAt(2).getText().toString());

        detail.findViewById(R.id.btn_send).performClick(); // opens the input
        ((EditText) detail.findViewById(R.id.et_chat)).setText("这个防晒好用吗");
        detail.findViewById(R.id.btn_more).performClick(); // sends
        AppHost.settle();
        Field items = com.opendanmaku.DanmakuView.class.getDeclaredField("items");
        items.setAccessible(true);
        assertEquals(1, ((List<?>) items.get(detail.mediaController.getDanmakuView())).size());
    }
}
