package com.pelverio.hutao.android.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.api.CartOrderApiTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.account.AccountBalanceActivity;
import com.pelverio.hutao.api.OrderRequest;
import com.pelverio.hutao.model.OrderSubModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;

/** The inviter's rebate page: the invited users' orders, the rules and the balance. */
public class RebateActivityTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An order of one piece of goods 2, as the confirm screen sends it. */
    static void order(String mobile, String password) throws Exception {
        loginAs(mobile, password);
        JSONObject goods = new JSONObject().put("id", new JSONArray().put(2)).put("count", 1)
                .put("data", new JSONObject().put("2", new JSONObject().put("count", 1)));
        HashMap<String, Object> p = CartOrderApiTest.orderParams(new JSONObject().put("goods", goods));
        assertTrue(send(r -> OrderRequest.getInstance().submitOrder(r, p)).<OrderSubModel>await().isResult());
    }

    @Test
    public void theInvitedUsersOrdersShowWithTheRulesAndBalanceAtHand() throws Exception {
        order("13800000003", "abcdef");
        order("13800000004", "abcdef");
        loginAs("13800000002", "123456");
        RebateActivity rebate = Robolectric.buildActivity(RebateActivity.class).setup().get();
        AppHost.settle();
        assertEquals("2人", text(rebate, R.id.people_count));
        assertEquals(5, ((ListView) rebate.findViewById(R.id.list)).getAdapter().getCount()); // the two new and user 4's three seeded
        List<String> shown = shownTexts(rebate.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("￥") && !t.equals("￥0.00")));

        rebate.findViewById(R.id.rebate_rules).performClick();
        assertTrue(shownTexts(next(rebate).getWindow().getDecorView()).contains("我的返利说明"));
        rebate.findViewById(R.id.accound_details).performClick();
        AccountBalanceActivity balance = next(rebate);
        assertEquals("￥50.00", text(balance, R.id.my_balance));
    }
}
