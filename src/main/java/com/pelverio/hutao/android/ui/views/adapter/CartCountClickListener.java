/*
 * Handles a cart row's plus or minus button by adjusting the item's count and its numberChange
 * counter in place, redrawing the list, and then sending the new count for the item's cart id
 * through ShopCartManager.updateNumber.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.api.ShopCartManager;
import com.pelverio.hutao.model.ShopCartModel;

class CartCountClickListener implements View.OnClickListener {
    boolean increase;
    ShopCartModel cartItem;
    final ShopCartAdapter adapter;

    public CartCountClickListener(ShopCartAdapter adapter, boolean increase, ShopCartModel cartItem) {
        this.adapter = adapter;
        this.increase = increase;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        if (increase) {
            cartItem.setCount(cartItem.getCount() + 1);
            cartItem.setNumberChange(cartItem.getNumberChange()+1);

        } else {
            int count = 0;
            count = cartItem.getCount() - 1;
            // numberChange moves only when the decrement does not land on zero; e.g. count 1 gives
            // 0, so numberChange is unchanged and the count is clamped back to 1.
            if (count != 0)
                cartItem.setNumberChange(cartItem.getNumberChange()-1);

            if (count < 1) {
                count = 1;
            }
            cartItem.setCount(count);
        }
        adapter.notifyDataSetChanged();
        // Sent on every click, even when the clamp left the count unchanged.
        ShopCartManager.getInstance().updateNumber(cartItem.getShopCarId()+"", cartItem.getCount() + "");
    }
}
