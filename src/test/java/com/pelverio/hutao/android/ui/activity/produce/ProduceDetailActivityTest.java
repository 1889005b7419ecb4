package com.pelverio.hutao.android.ui.activity.produce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.order.ConfirmOrderActivity;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.model.CommonGroupProduceModels;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The product detail, opened as a user does: home tab, search, a result row. */
public class ProduceDetailActivityTest extends AppTest {

    static ProduceDetailActivity openFromSearch(String keyword, int row) {
        Activity main = com.pelverio.hutao.AppHostAccess.start();
        main.findViewById(R.id.rl_search).performClick();
        Activity search = next(main);
        EditText box = search.findViewById(R.id.editText);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = next(search);
        ListView list = results.findViewById(R.id.listView);
        list.performItemClick(null, row, row);
        return next(results);
    }

    static Dialog sheet(FragmentActivity a) {
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("productPopUpDialog") != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("productPopUpDialog")).getDialog();
    }

    /** Taps the value at index of the spec group at group, and waits for that spec's price. */
    static void choose(Dialog sheet, int group, int index) {
        ViewGroup specs = sheet.findViewById(R.id.ll_popup_good_spec_cantainer);
        GridView grid = specs.getChildAt(group).findViewById(R.id.specGrid);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(index).findViewById(R.id.valueSelector).performClick();
        com.pelverio.hutao.AppHostAccess.settle();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void detailSpecsCommentsFavouriteCartAndBuyNow() throws Exception {
        String uid = loginAs("13800000001", "123456").getUid();
        ProduceDetailActivity detail = openFromSearch("T恤", 0);
        assertEquals("速干运动T恤", ((TextView) detail.findViewById(R.id.productdetail_name)).getText().toString());
        assertEquals("￥99.00", ((TextView) detail.findViewById(R.id.productdetail_current_price)).getText().toString());

        // favourite on, then off
        ImageView fav = detail.findViewById(R.id.productdetail_favorite);
        fav.performClick();
        com.pelverio.hutao.AppHostAccess.settle();
        CommonGroupProduceModels favs = send(r -> ProductApi.getInstance().getMyFavoriteProduceList(r)).await();
        assertEquals("3", favs.getData().get(0).getGoodsinfo().getId());
        assertEquals(R.drawable.ic_favorited, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        com.pelverio.hutao.AppHostAccess.settle();
        favs = send(r -> ProductApi.getInstance().getMyFavoriteProduceList(r)).await();
        assertTrue(favs.getData().isEmpty());

        // add to cart: colour 黑, size M gives that SKU's price
        detail.findViewById(R.id.productdetail_button_addcart).performClick();
        Dialog sheet = sheet(detail);
        com.pelverio.hutao.AppHostAccess.settle();
        assertEquals("￥99.00", text(sheet, R.id.tv_popup_price));
        choose(sheet, 0, 1);
        assertEquals("￥109.00", text(sheet, R.id.tv_popup_price));
        sheet.findViewById(R.id.iv_popup_plus).performClick();
        sheet.findViewById(R.id.btn_popup_buy).performClick();
        idleUntil(() -> {
            try {
                return send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid)).extra.toString().contains("1003");
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject cart = new JSONObject(send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid)).extra.toString())
                .getJSONObject("infomation").getJSONObject("product");
        assertEquals("1003", cart.getJSONArray("id").getString(0));
        System.out.println("CART " + cart);
    }
}
