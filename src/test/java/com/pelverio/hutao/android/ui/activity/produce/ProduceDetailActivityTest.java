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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The product detail, opened as a user does: home tab, search, a result row. */
public class ProduceDetailActivityTest extends AppTest {

    public static ProduceDetailActivity openFromSearch(String keyword, int row) {
        Activity main = com.pelverio.hutao.AppHost.start();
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

    public static Dialog sheet(FragmentActivity a) {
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
        com.pelverio.hutao.AppHost.settle();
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
        com.pelverio.hutao.AppHost.settle();
        CommonGroupProduceModels favs = send(r -> ProductApi.getInstance().getMyFavoriteProduceList(r)).await();
        assertEquals("3", favs.getData().get(0).getGoodsinfo().getId());
        assertEquals(R.drawable.ic_favorited, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        com.pelverio.hutao.AppHost.settle();
        favs = send(r -> ProductApi.getInstance().getMyFavoriteProduceList(r)).await();
        assertTrue(favs.getData().isEmpty());

        // add to cart: colour 黑, size M gives that SKU's price
        detail.findViewById(R.id.productdetail_button_addcart).performClick();
        Dialog sheet = sheet(detail);
        com.pelverio.hutao.AppHost.settle();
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
        assertEquals(2, cart.getJSONObject("data").getJSONObject("1003").getInt("count"));

        // buy now: colour 黑, size L goes to the order confirmation with that SKU
        com.pelverio.hutao.AppHost.settle();   // the sheet closes 1.5 s after the add
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("productPopUpDialog") == null);
        detail.findViewById(R.id.productdetail_button_purchase).performClick();
        Dialog buy = sheet(detail);
        com.pelverio.hutao.AppHost.settle();
        choose(buy, 0, 1);
        choose(buy, 1, 1);
        assertEquals("￥109.00", text(buy, R.id.tv_popup_price));
        buy.findViewById(R.id.btn_popup_buy).performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        android.content.Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        com.pelverio.hutao.model.OrderProdectModel line = ((com.pelverio.hutao.model.OrderProdectModels)
                confirm.getSerializableExtra("ps")).getData().get(0);
        assertEquals("1004", line.getProdectModel().getProduceId());
        assertEquals(109.0, line.getPrice(), 0.001);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theBuySheetComesBackWhenTheScreenIsRecreatedAndStillBuys() {
        loginAs("13800000001", "123456");
        ActivityController<ProduceDetailActivity> screen = Robolectric.buildActivity(ProduceDetailActivity.class,
                openFromSearch("化妆水", 0).getIntent()).setup();
        com.pelverio.hutao.AppHost.settle();
        screen.get().findViewById(R.id.productdetail_button_purchase).performClick();
        sheet(screen.get());
        screen.recreate();
        com.pelverio.hutao.AppHost.settle();
        Dialog sheet = sheet(screen.get());
        sheet.findViewById(R.id.btn_popup_buy).performClick();
        idleUntil(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        assertEquals(ConfirmOrderActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commentsWithPicturesAndTheHongKongDetailAddsAPlainProduct() throws Exception {
        String uid = loginAs("13800000001", "123456").getUid();
        ProduceDetailActivity detail = openFromSearch("化妆水", 0);
        detail.findViewById(R.id.productdetail_comment_layout).performClick();
        ListView comments = detail.findViewById(R.id.productdetail_comment);
        assertEquals(1, comments.getAdapter().getCount());
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("很保湿，回购了。", ((TextView) row.findViewById(R.id.contents_tv)).getText().toString());
        ViewGroup pictures = row.findViewById(R.id.images_single);
        assertEquals(1, pictures.getChildCount());
        assertEquals("http://127.0.0.1:18640/images/comment/1.png", glideModel(pictures.getChildAt(0).findViewById(R.id.iamgeview)));

        // the Hong Kong detail: home slide 搜索防晒 → 宁方, the second tab's first product
        Activity main = com.pelverio.hutao.AppHost.start();
        android.support.v4.view.ViewPager slides = main.findViewById(R.id.banner_viewPager);
        slide(slides, 3, "slide/4.png").performClick();
        FragmentActivity ningfang = next(main);
        android.support.v7.widget.RecyclerView hk = ningfang.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.recyclerView);
        hk.measure(0, 0);
        hk.layout(0, 0, 1000, 2000);
        hk.getChildAt(0).performClick();
        ProduceDetailHKActivity hkDetail = next(ningfang);
        assertEquals("燕窝礼盒 6瓶", ((TextView) hkDetail.findViewById(R.id.production_name)).getText().toString());
        hkDetail.findViewById(R.id.addCart).performClick();
        Dialog sheet = sheet(hkDetail);
        assertEquals("無限購數量", text(sheet, R.id.tv_popup_limit));
        sheet.findViewById(R.id.btn_popup_buy).performClick();
        com.pelverio.hutao.AppHost.settle();
        JSONObject goods = new JSONObject(send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid)).extra.toString())
                .getJSONObject("infomation").getJSONObject("goods");
        assertEquals("13", goods.getJSONArray("id").getString(0));
    }

    @Test
    public void aOneSpecProductAddsTheChosenSizeToTheCart() throws Exception {
        String uid = loginAs("13800000001", "123456").getUid();
        ProduceDetailActivity serum = openFromSearch("精华", 0);
        serum.findViewById(R.id.productdetail_button_addcart).performClick();
        Dialog sheet = sheet(serum);
        com.pelverio.hutao.AppHost.settle();
        choose(sheet, 0, 1);                       // 100ml
        sheet.findViewById(R.id.btn_popup_buy).performClick();
        com.pelverio.hutao.AppHost.settle();
        JSONObject products = new JSONObject(send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid)).extra.toString())
                .getJSONObject("infomation").getJSONObject("product");
        assertTrue(products.getJSONObject("data").has("1006"));
    }

    @Test
    public void aSoldOutSpecCannotBeAddedAndAPurchaseLimitCapsTheCount() throws Exception {
        String uid = loginAs("13800000001", "123456").getUid();
        int before = new JSONObject(send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid)).extra.toString())
                .getJSONObject("infomation").getInt("count");
        ProduceDetailActivity tee = openFromSearch("T恤", 0);
        tee.findViewById(R.id.productdetail_button_addcart).performClick();
        Dialog sheet = sheet(tee);
        com.pelverio.hutao.AppHost.settle();
        choose(sheet, 1, 1);                       // 白 / L: none left
        sheet.findViewById(R.id.btn_popup_buy).performClick();
        com.pelverio.hutao.AppHost.settle();
        assertTrue(tee.getSupportFragmentManager().findFragmentByTag("productPopUpDialog") != null);
        JSONObject cart = new JSONObject(send(r -> ProductApi.getInstance().getHasDistributionMysShop(r, uid)).extra.toString())
                .getJSONObject("infomation");
        assertEquals(before, cart.getInt("count"));

        ProduceDetailActivity cushion = openFromSearch("粉底", 0);
        cushion.findViewById(R.id.productdetail_button_addcart).performClick();
        Dialog limited = sheet(cushion);
        assertEquals("限购数量3", text(limited, R.id.tv_popup_limit));
        for (int i = 0; i < 3; i++) limited.findViewById(R.id.iv_popup_plus).performClick();
        assertEquals("3", text(limited, R.id.tv_popup_count));
        assertEquals("超出限购数量", ShadowToast.getTextOfLatestToast());
    }

    /** What Glide was asked to load into the view. */
    static Object glideModel(View image) throws Exception {
        Object request = image.getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
