package com.pelverio.hutao.android.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.ProductApi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The search screen opened from the home tab's search bar, its results and its kept history. */
public class SearchActivityTest extends AppTest {

    static SearchActivity openSearch(Activity main) {
        main.findViewById(R.id.rl_search).performClick();
        return next(main);
    }

    /** Types the keyword and presses the keyboard's search key. */
    static void type(Activity search, String keyword) {
        EditText box = search.findViewById(R.id.editText);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static int rows(Activity results) {
        return ((ListView) results.findViewById(R.id.listView)).getAdapter().getCount();
    }

    static List<String> history(SearchActivity search, int gridId) {
        AdapterView<?> grid = search.findViewById(gridId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) out.add((String) grid.getAdapter().getItem(i));
        return out;
    }

    @Test
    public void productsAndShopsByKeywordAreKeptAndCleared() {
        Activity main = AppHost.start();
        SearchActivity search = openSearch(main);
        type(search, "奶粉");
        Activity milk = next(search);
        assertEquals("奶粉", ((TextView) milk.findViewById(R.id.void_test).findViewById(R.id.vw_main_title_center)).getText().toString());
        assertEquals(2, rows(milk));

        // the popup switches the search to shops
        search.findViewById(R.id.textView14).performClick();
        search.filterPopup.getContentView().findViewById(R.id.shop_option).performClick();
        type(search, "东京药妆店");
        assertEquals(3, rows(next(search)));

        SearchActivity again = openSearch(main);
        assertEquals(List.of("奶粉"), history(again, R.id.product_history_grid));
        assertEquals(List.of("东京药妆店"), history(again, R.id.shop_history_grid));
        again.findViewById(R.id.onclick_ondeleteclick).performClick();
        assertEquals(0, history(again, R.id.product_history_grid).size());
        assertEquals(0, history(openSearch(main), R.id.shop_history_grid).size());
    }

    @Test
    public void historyKeepsFoundKeywordsOldestFirstOnceEach() {
        Activity main = AppHost.start();
        SearchActivity search = openSearch(main);
        for (String keyword : new String[] {"奶粉", "T恤", "奶粉", "火星"}) {
            type(search, keyword);
            next(search);
        }
        type(search, "   ");                       // a blank keyword opens nothing
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(List.of("奶粉", "T恤"), history(openSearch(main), R.id.product_history_grid));
        // a kept keyword searches again with one tap
        SearchActivity last = openSearch(main);
        AdapterView<?> grid = last.findViewById(R.id.product_history_grid);
        grid.performItemClick(null, 1, 1);
        assertEquals(1, rows(next(last)));
    }

    @Test
    public void theCartsShopNameListsThatShopsProducts() throws Exception {
        String uid = loginAs("13800000001", "123456").getUid();
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "1", "1", "goods", uid));
        FragmentActivity main = (FragmentActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_shopping).performClick();
        AppHost.settle();
        ListView cart = main.getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart).getView().findViewById(R.id.listview);
        android.view.View row = cart.getAdapter().getView(0, null, cart);
        row.findViewById(R.id.title_root).performClick();
        SearchResultByConditionActivity shop = next(main);
        assertEquals(3, ((ListView) shop.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
