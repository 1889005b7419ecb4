/*
 * Lists the user's favourite products. Tapping an item opens its detail page, and a long press
 * offers a delete menu entry. initData requests the favourites, and the reply unwraps each entry's
 * goods info into a product list for the adapter, tagging each product with the entry's own id. A
 * delete uses that id and, if it succeeds, reloads the whole list instead of removing the row
 * locally.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.GoodsAdapter;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CommonGroupProduceModels;
import com.pelverio.hutao.model.GroupPuraseModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountLikeActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener {


    private GoodsAdapter favoriteAdapter;
    private ListView listView;
    private LinearLayout emptyLayout;

    @Override
    public void onSuccess(Serializable result, int requestCode, boolean isCacheData, Object extra) {
        if (requestCode == HttpConfig.favoriteProduceList.getType()) {
            CommonGroupProduceModels models = (CommonGroupProduceModels) result;
            List<BaseProdectModel> list = new ArrayList<>();
            if (!CollectionUtils.isEmpty(models.getData())) {
                for (GroupPuraseModel model : models.getData()) {
                    // The favourite entry's id is stored on the product, because a delete names
                    // the favourite entry rather than the product.
                    model.getGoodsinfo().setDeleteSaveId(model.getId());
                    list.add(model.getGoodsinfo());
                }

                if (CollectionUtils.isEmpty(list)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }

                favoriteAdapter.replaceAll(list);
            } else {
                // An empty reply still calls replaceAll with the empty list, which clears rows
                // left from an earlier load.
                emptyLayout.setVisibility(View.VISIBLE);
                favoriteAdapter.replaceAll(list);
            }


        } else if (requestCode == HttpConfig.deleteSavedProduct.getType()) {
            BaseModel baseModel = (BaseModel) result;
            // A failed delete leaves the list as it is; a successful one fetches the whole list
            // again.
            if (baseModel.isResult()) {
                ProductApi.getInstance().getMyFavoriteProduceList(this);
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_like);
        emptyLayout = (LinearLayout) findView(R.id.layout_empty);
        listView = (ListView) findView(R.id.listview_container);
        listView.setOnItemClickListener(this);
        favoriteAdapter = new GoodsAdapter(this);
        listView.setAdapter(favoriteAdapter);
        // Registering the list is what makes a long press open the menu built in
        // onCreateContextMenu.
        registerForContextMenu(listView);
    }

    @Override
    protected void initData() {
        ProductApi.getInstance().getMyFavoriteProduceList(this);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 must match the case handled in onContextItemSelected.
        menu.add(0, 1, 0, "删除");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                        .getMenuInfo();
                // info.position is used directly as the adapter index, which holds as long as the
                // list has no header views.
                BaseProdectModel model = favoriteAdapter.getItem(info.position);
                ProductApi.getInstance().removeComm(this, model.getDeleteSaveId());
                break;
        }

        // Returns true for every menu item, so no selection is passed on to other handlers.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        BaseProdectModel model = favoriteAdapter.getItem(position);
        ActivityNavigator.openProduceDetailFromContext(this, model);
    }
}
