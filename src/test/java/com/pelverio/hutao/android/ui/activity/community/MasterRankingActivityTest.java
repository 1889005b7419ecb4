package com.pelverio.hutao.android.ui.activity.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.MasterModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The experts' ranking from the community tab, and sharing it through the share SDK stand-in. */
@Config(qualifiers = "w400dp-h2400dp")
public class MasterRankingActivityTest extends AppTest {

    static String name(AdapterView<?> list, int i) {
        return ((MasterModel.MasterEntity) list.getAdapter().getItem(i)).getUseranme();
    }

    @Test
    public void theRankingListsExpertsByFansAndSharingWithoutTheAppFails() {
        loginAs("13800000001", "123456");
        Activity main = AppHost.start();
        main.findViewById(R.id.nav_btn_mytravel).performClick();
        AppHost.settle();
        main.findViewById(R.id.entryA).performClick();
        MasterRankingActivity ranking = next(main);

        AdapterView<?> byFans = ranking.fragments.get(2).getView().findViewById(2131559576);
        assertEquals(3, byFans.getAdapter().getCount());
        assertEquals("美妆达人", name(byFans, 0));
        assertEquals("小桃", name(byFans, 1));
        assertEquals("奶爸老王", name(byFans, 2));
        AdapterView<?> followed = ranking.fragments.get(0).getView().findViewById(2131559576);
        assertEquals(2, followed.getAdapter().getCount());

        ranking.findViewById(R.id.master_share_icon).performClick();
        ranking.findViewById(R.id.share_wechat).performClick();
        AppHost.settle();
        assertEquals(View.GONE, ranking.findViewById(R.id.master_share_panel).getVisibility());
        assertEquals(ranking.getString(2131100356), ShadowToast.getTextOfLatestToast());
    }
}
