package com.pelverio.hutao.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.order.ConfirmOrderActivity;
import com.pelverio.hutao.android.ui.activity.user.LoginActivity;
import com.base.framwork.json.JsonUtils;
import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.OrderProdectModels;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The cart tab: quantities, selection, delete, total and checkout against the server's cart. */
@Config(qualifiers = "h3000dp")
public class ShoppingCartFragmentTest extends AppTest {
    MainPagerActivity main;
    View cart;

    /** Logs in with two lines in the server's cart (洁面乳 69.00 x2, T恤 SKU 109.00 x1) and opens the cart tab. */
    void openCart(String mobile, String password) {
        loginAs(mobile, password);
        String uid = UserPrefs.getInstance().getUid();
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "2", "2", "goods", uid));
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "1003", "1", "products", uid));
        main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_shopping).performClick();
        AppHost.settle();
        cart = main.getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart).getView();
    }

    String total() {
        return ((TextView) cart.findViewById(R.id.totalPriceText)).getText().toString();
    }

    /** The row of the cart line whose name starts with the given text. */
    View row(String name) {
        ListView list = cart.findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = ((TextView) list.getChildAt(i).findViewById(R.id.product_name)).getText().toString();
            if (shown.startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + shownTexts(list));
    }

    String label(String name, int id) {
        return ((TextView) row(name).findViewById(id)).getText().toString();
    }

    void toggleEdit() {
        cart.findViewById(R.id.vw_main_title_right).performClick();
        AppHost.settle();
    }

    @Test
    public void quantitiesSelectionDeleteAndCheckoutFollowTheServersCart() {
        openCart("13800000002", "123456");
        assertEquals("￥247.00", total());

        toggleEdit();
        row("速干运动T恤").findViewById(R.id.plus_button).performClick();
        toggleEdit(); // done: the new quantity goes to the server and the cart reloads
        assertEquals("x2", label("速干运动T恤", R.id.prodcut_label));
        assertEquals("￥356.00", total());

        row("速干运动T恤").findViewById(R.id.checkbox).performClick();
        assertEquals("￥138.00", total());
        cart.findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        ConfirmOrderActivity confirm = next(main);
        OrderProdectModels lines = (OrderProdectModels) confirm.getIntent().getSerializableExtra("ps");
        assertEquals(1, lines.getData().size());
        assertEquals("氨基酸洁面乳 120g", lines.getData().get(0).getProdectModel().getName());
        assertEquals(2, lines.getData().get(0).getCount());

        toggleEdit();
        cart.findViewById(R.id.deleteButton).performClick(); // the checked line: 洁面乳
        AppHost.settle();
        assertEquals("￥218.00", total());
        assertTrue(shownTexts(cart).contains("速干运动T恤 颜色:黑 尺码:M"));
        assertFalse(shownTexts(cart).contains("氨基酸洁面乳 120g"));
    }

    @Test
    public void theQuantityStaysWithinOneAndTheStockAndNothingCheckedCannotCheckOut() {
        openCart("13800000003", "abcdef");
        toggleEdit();
        row("速干运动T恤").findViewById(R.id.minus_button).performClick();
        AppHost.settle();
        assertEquals("1", label("速干运动T恤", R.id.quantity));
        for (int i = 0; i < 9; i++) {
            row("速干运动T恤").findViewById(R.id.plus_button).performClick();
        }
        toggleEdit(); // the server refuses more than the SKU's stock of 5, so the reload keeps 1
        assertEquals("x1", label("速干运动T恤", R.id.prodcut_label));
        assertEquals("￥247.00", total());

        cart.findViewById(R.id.checkAllIcon).performClick();
        assertEquals("￥0", total());
        cart.findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        assertEquals(main.getString(R.string.shop_cart_no_products_selected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aGuestsCartIsKeptOnThePhoneAndMovesToTheServerAtLogin() throws Exception {
        BaseProdectModel product = new BaseProdectModel(); // as the product's buy pop-up keeps it for a guest
        product.setId("2");
        product.setName("氨基酸洁面乳 120g");
        ShopCartManager.getInstance().addLists(JsonUtils.toJson2(product), "", "2", "69.00", "0");
        main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_shopping).performClick();
        AppHost.settle();
        cart = main.getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart).getView();
        assertEquals("x2", label("氨基酸洁面乳", R.id.prodcut_label));
        assertEquals("￥138.00", total());
        cart.findViewById(R.id.operateButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000004", "abcdef");
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_shoppingcart).onResume(); // back from the login screen
        AppHost.settle();
        assertEquals(0, ShopCartManager.getInstance().getShopAllList().size());
        assertEquals("商家：自营商城", label("氨基酸洁面乳", R.id.cart_shop_name)); // the server's line
        assertEquals("￥138.00", total());
    }

    /** Plain goods checked out after distribution goods open the confirm screen without the invite step. */
    @Test
    public void plainGoodsCheckedOutAfterDistributionGoodsNeedNoInvite() {
        loginAs("13800000001", "123456");
        String uid = UserPrefs.getInstance().getUid();
        send(r -> ProductApi.getInstance().setInsertShopCar(r, "1", "1", "goods", uid)); // 保湿化妆水, a distribution item
        openCart("13800000001", "123456");
        row("氨基酸洁面乳").findViewById(R.id.checkbox).performClick();
        row("速干运动T恤").findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isDistribution", false));
        row("氨基酸洁面乳").findViewById(R.id.checkbox).performClick();
        row("保湿化妆水").findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.operateButton).performClick();
        AppHost.settle();
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("isDistribution", true));
    }
}
