package com.pelverio.hutao.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.globalsell.GlobalSellItemDetailListActivity;
import com.pelverio.hutao.android.ui.activity.produce.CategoryDetailListActivity;
import com.pelverio.hutao.android.ui.activity.search.SearchCategoryActivity;
import com.pelverio.hutao.model.CategoryModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Browsing from the app's start: the home tab and the global-sell tab, as a user taps them. */
public class BrowseTest extends AppTest {

    static int rows(android.app.Activity a, int listId) {
        return ((ListView) a.findViewById(listId)).getAdapter().getCount();
    }

    @Test
    public void homeSlidesThemesAndRecommendationsOpenTheirProductLists() throws Exception {
        FragmentActivity main = (FragmentActivity) com.pelverio.hutao.AppHost.start();
        OuterBuyFragment home = (OuterBuyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_home);
        View view = home.getView();
        // five slides, three themes, the group-buy offer of now
        assertEquals(5, ((ViewGroup) view.findViewById(R.id.vw_imagepager_indicator_container)).getChildCount());
        assertEquals(3, ((ListView) view.findViewById(R.id.pull_refresh_list)).getAdapter().getCount());
        assertEquals("氨基酸洁面乳 120g", ((TextView) home.pagerAdapter.fragments.get(0).getView()
                .findViewById(R.id.group_product_name)).getText().toString());

        // the first slide: the beauty category, six products
        ViewPager slides = view.findViewById(R.id.banner_viewPager);
        slide(slides, 0, "slide/1.png").performClick();
        SearchCategoryActivity beauty = next(main);
        assertEquals(6, rows(beauty, R.id.listView));
        // the fifth: no action, a link to a page of the backend
        slide(slides, 4, "slide/5.png").performClick();
        android.app.Activity page = next(main);
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.progress_web_view)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18640/page/newcomer.html", url);
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8").contains("新人须知"));

        // the second theme: the baby category
        ListView themes = view.findViewById(R.id.pull_refresh_list);
        themes.performItemClick(null, 1, 1);
        SearchCategoryActivity baby = next(main);
        assertEquals(4, rows(baby, R.id.listView));
    }

    @Test
    public void globalSellShowsEachCountrysCategoriesAndTheirProducts() {
        FragmentActivity main = (FragmentActivity) com.pelverio.hutao.AppHost.start();
        main.findViewById(R.id.nav_btn_message).performClick();
        GlobalSellFragment sell = (GlobalSellFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_message);
        sell.getView().findViewById(R.id.item_three).performClick();   // 韩国
        com.pelverio.hutao.AppHost.settle();
        GlobalSellNextFragment korea = (GlobalSellNextFragment) main.getSupportFragmentManager().findFragmentById(R.id.right_fragment);
        ListView categories = korea.getView().findViewById(R.id.common_pull_listview);
        assertEquals(1, categories.getAdapter().getCount());
        View row = categories.getAdapter().getView(0, null, categories);
        assertEquals("美妆个护 Beauty", ((TextView) row.findViewById(R.id.category_title)).getText().toString());
        GridView children = row.findViewById(R.id.gridView);
        children.performItemClick(null, 0, 0);                        // 面部护肤
        CategoryDetailListActivity skin = next(main);
        assertEquals("韩国", ((TextView) skin.findViewById(R.id.textview_categroy_detail_list_country)).getText().toString());
        assertEquals(1, rows(skin, R.id.listView_categroylist));      // 精华原液

        sell.getView().findViewById(R.id.item_one).performClick();     // 澳洲
        com.pelverio.hutao.AppHost.settle();
        GlobalSellNextFragment australia = (GlobalSellNextFragment) main.getSupportFragmentManager().findFragmentById(R.id.right_fragment);
        ListView auCategories = australia.getView().findViewById(R.id.common_pull_listview);
        View auRow = auCategories.getAdapter().getView(0, null, auCategories);
        assertEquals("母婴用品 Baby", ((TextView) auRow.findViewById(R.id.category_title)).getText().toString());
    }

    @Test
    public void allProductsPageByTenAndStopAfterTheLastPage() {
        FragmentActivity main = (FragmentActivity) com.pelverio.hutao.AppHost.start();
        main.findViewById(R.id.nav_btn_message).performClick();
        GlobalSellFragment sell = (GlobalSellFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_message);
        sell.getView().findViewById(R.id.item_seven).performClick();
        CategoryDetailListActivity all = next(main);
        assertEquals(10, rows(all, R.id.listView_categroylist));
        assertFalse(noMore(all.findViewById(R.id.itemsListContainer)));
        com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout pull = all.findViewById(R.id.itemsListContainer);
        all.onPullUp(pull);
        com.pelverio.hutao.AppHost.settle();
        assertEquals(14, rows(all, R.id.listView_categroylist));
        assertTrue(noMore(pull));
    }

    @Test
    public void aGlobalSellListWithNoGoodsSaysSo() {
        CategoryModel category = new CategoryModel();
        category.setId("999");
        category.setName("空");
        GlobalSellItemDetailListActivity list = Robolectric.buildActivity(GlobalSellItemDetailListActivity.class,
                new Intent().putExtra("cate", category)).setup().get();
        com.pelverio.hutao.AppHost.settle();
        assertTrue(shownTexts(list.findViewById(R.id.pull_refresh_view)).contains("没有找到结果"));
    }

    @Test
    public void aNotesTagOpensMoreProductsAllOnOnePage() {
        FragmentActivity main = (FragmentActivity) com.pelverio.hutao.AppHost.start();
        ListView themes = main.findViewById(R.id.pull_refresh_list);
        themes.performItemClick(null, 2, 2);                          // 达人笔记: a note
        android.app.Activity note = next(main);
        note.findViewById(R.id.tagLayout).performClick();
        android.app.Activity more = next(note);
        // no product matches the tag, so the best sellers come: all fourteen in one page of twenty
        assertEquals(14, ((GridView) more.findViewById(R.id.product_gridview)).getAdapter().getCount());
        assertTrue(noMore(more.findViewById(R.id.refresh_container)));
    }
}
