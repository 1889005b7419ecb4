/*
 * Renders the shopping cart list, where consecutive items of the same shop form a group headed by
 * a shop title row. getView shows the title only on the first item of each run of equal shop ids
 * and gives that title's check icon to every item in the run. This lets the per-bind
 * CartCheckedChangeListener and TitleCheckClickListener keep item checks and the shop check in
 * step. Edit mode swaps the quantity label for plus and minus controls wired to
 * CartCountClickListener, and selection changes are reported through CartSelectionListener.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util2.StringUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.ShopCartModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopCartAdapter extends BaseListAdapter<ShopCartModel> {
    /**
     * Called by the check listeners after any item or shop selection change; may be null.
     */
    CartSelectionListener selectionListener;
    /**
     * Reassigned on every getView, so it points only to the holder of the row being bound.
     */
    ShopCartViewHolder holder;

    public ShopCartAdapter(Context context) {
        super(context);
    }



    public void setSelectionListener(CartSelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Sets both the item check and the shop-title flag on every item, then redraws the rows.
     */
    public void selectAll(boolean selected) {
        for (ShopCartModel item : getData()) {
            item.setIsCheck(selected);
            item.setShowTitleCheck(selected);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns a new list in adapter order, which is empty when nothing is checked.
     */
    public List<ShopCartModel> getCheckedItems() {
        List<ShopCartModel> checkedList = new ArrayList<ShopCartModel>();
        for (ShopCartModel item : getData()) {
            if (item.isCheck()) {
                checkedList.add(item);
            }
        }

        return checkedList;
    }

    /**
     * When true, rows show the plus and minus edit layout instead of the x-count label.
     */
    boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ShopCartViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_shop_cart_row, null);
            holder.root = convertView.findViewById(R.id.title_root);
            holder.shopTypeLayout = convertView.findViewById(R.id.shop_type_layout);
            holder.editLayout = convertView.findViewById(R.id.edit_layout);
            holder.titleCheckIcon = (ImageView) convertView.findViewById(R.id.title_check_icon);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.name = (TextView) convertView.findViewById(R.id.product_name);
            holder.quantityLabel = (TextView) convertView.findViewById(R.id.prodcut_label);
            holder.quantityText = (TextView) convertView.findViewById(R.id.quantity);
            holder.minusButton = (TextView) convertView.findViewById(R.id.minus_button);
            holder.plusButton = (TextView) convertView.findViewById(R.id.plus_button);
            holder.specText = (TextView) convertView.findViewById(R.id.sub_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.current_price);
            holder.shopNameText = (TextView) convertView.findViewById(2131558916);
            holder.productImage=(ImageView)convertView.findViewById(R.id.product_image);




            convertView.setTag(holder);

        } else {
            holder = (ShopCartViewHolder) convertView.getTag();

        }

        ShopCartModel shopCartModel = getItem(position);
        // The old listener is detached before setChecked; otherwise restoring this row's state on
        // a recycled view would fire the previous item's listener and change that item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(shopCartModel.isCheck());

        // Grouping relies on items of one shop being adjacent: a title shows whenever the shop id
        // differs from the previous row's, e.g. ids 5,5,7 show titles on rows 0 and 2.
        if (position > 0) {
            ShopCartModel secondShopCartModel = getItem(position - 1);
            if (secondShopCartModel.getShopId() != shopCartModel.getShopId()) {
                holder.root.setVisibility(View.VISIBLE);
                // 设置第一条选中图标
                shopCartModel.setTitleCheck(holder.titleCheckIcon);
                // The header state is read from the icon's tag text written by the check
                // listeners; parseBoolean treats anything other than "true" as false.
                boolean check = Boolean.parseBoolean(holder.titleCheckIcon.getTag().toString());
                holder.titleCheckIcon.setImageResource(check ? R.mipmap.radio_btn_on : R.mipmap.radio_btn_off);
            } else {
                // A non-first item takes the previous item's icon reference, so the whole run
                // points to the header on its first row; this needs the previous item to have been
                // bound earlier.
                shopCartModel.setTitleCheck(secondShopCartModel.getTitleCheck());
                holder.root.setVisibility(View.GONE);
            }
        } else {
            // 设置第一条选中图标
            holder.root.setVisibility(View.VISIBLE);
            shopCartModel.setTitleCheck(holder.titleCheckIcon);
            boolean check = Boolean.parseBoolean(holder.titleCheckIcon.getTag().toString());
            holder.titleCheckIcon.setImageResource(check ? R.mipmap.radio_btn_on : R.mipmap.radio_btn_off);
        }

        // 事件处理开始
        holder.root.setOnClickListener(new ShopClickListener(this, getItem(position)));
        // Listeners are rebuilt on every bind so they carry the current item and its header icon;
        // the checkbox listener is attached after setChecked, so only user toggles fire it.
        holder.titleCheckIcon.setOnClickListener(new TitleCheckClickListener(this, getItem(position)));
        holder.checkBox.setOnCheckedChangeListener(new CartCheckedChangeListener(this, getItem(position)));

        // 事件处理结束

        // 商家类型处理开始
        holder.shopTypeLayout.setVisibility(shopCartModel.isShowShopType() ? View.VISIBLE : View.GONE);

        // 商家类型处理结束

        holder.name.setText(shopCartModel.getName());
        // Edit mode hides the x-count label and shows the edit controls; otherwise the reverse.
        holder.quantityLabel.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The label shows e.g. x3 for a count of 3, while the edit field shows the bare 3.
        holder.quantityLabel.setText("x" + String.valueOf(shopCartModel.getCount()));
        holder.quantityText.setText(String.valueOf(shopCartModel.getCount()));



        // 数量增加和减少
        holder.minusButton.setOnClickListener(new CartCountClickListener(this, false, shopCartModel));
        // Both buttons use the same listener class, told apart by the boolean, and both change
        // this row's model directly.
        holder.plusButton.setOnClickListener(new CartCountClickListener(this, true, shopCartModel));

        // A token longer than one character counts as logged in, and then the price and image come
        // from the item's sell_price and img; otherwise they come from price and the nested
        // product model's img.
        if (UserPrefs.getInstance().getOauthToken()!=null&&UserPrefs.getInstance().getOauthToken().length()>1){
            holder.priceText.setText(shopCartModel.getSell_price());
            Glide.with(context)
                    .load(AppConfig.getInstance().getBaseUrl() + shopCartModel.getImg())
                    .into(holder.productImage);
        }else {
            Glide.with(context)
                    .load(AppConfig.getInstance().getBaseUrl()+shopCartModel.getProdectModel().getImg())
                    .into(holder.productImage);

            holder.priceText.setText(shopCartModel.getPrice());
        }

        if (!StringUtils.isBlank(shopCartModel.getShopName())) {
            holder.shopNameText.setText("商家：" + shopCartModel.getShopName());
        } else {
            holder.shopNameText.setText("");
        }

        // sp is parsed as a JSON array of objects whose value fields are joined with trailing
        // spaces, e.g. [{"value":"Red"},{"value":"L"}] shows "Red L ". Any parse error or missing
        // value key blanks the text instead of failing the row.
        try {
            if (!StringUtils.isBlank(shopCartModel.getSp())) {
                JSONArray jsonArray = new JSONArray(shopCartModel.getSp());
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    builder.append(jsonObject.getString("value"));
                    builder.append(" ");
                }
                holder.specText.setText(builder.toString());
            } else {
                holder.specText.setText("");
            }
        } catch (Exception e) {
            holder.specText.setText("");
        }

        return convertView;
    }
}
