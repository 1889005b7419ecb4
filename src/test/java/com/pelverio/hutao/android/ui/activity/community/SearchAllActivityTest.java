package com.pelverio.hutao.android.ui.activity.community;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.design.LoadMoreAdapter;

import org.junit.Test;

/** Products, notes and users found by one keyword, from the community tab's expert ranking. */
public class SearchAllActivityTest extends AppTest {

    static int found(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.rv_search_data);
        return ((LoadMoreAdapter<?, ?>) list.getAdapter()).getItems().size();
    }

    @Test
    public void oneKeywordSearchesProductsNotesAndUsers() {
        FragmentActivity main = (FragmentActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_mytravel).performClick();
        main.findViewById(R.id.entryA).performClick();
        MasterRankingActivity ranking = next(main);
        ranking.findViewById(R.id.master_search_edit).performClick();
        SearchAllActivity all = next(ranking);
        EditText box = all.findViewById(R.id.search_edit);
        box.setText("奶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        java.util.List<Fragment> tabs = all.getSupportFragmentManager().getFragments();
        assertEquals(3, found(tabs.get(0)));   // 婴儿配方奶粉 1段, 2段, 洁面乳 (洗面奶)
        assertEquals(1, found(tabs.get(1)));   // 奶粉1段转2段的经验
        assertEquals(1, found(tabs.get(2)));   // 奶爸老王
        RecyclerView users = tabs.get(2).getView().findViewById(R.id.rv_search_data);
        users.measure(0, 0);
        users.layout(0, 0, 1000, 1000);
        assertEquals(true, shownTexts(users.getChildAt(0)).contains("笔记·2"));
    }
}
