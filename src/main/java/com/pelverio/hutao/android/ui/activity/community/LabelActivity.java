/*
 * Shows every label in a grid, loaded once by initData through loadLabelList, and opens the label
 * search screen with the tapped label's id. The back button and the search box each get a separate
 * listener object that holds this activity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.LabelAdapter;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.LabelModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

/**
 * 标签界面，所有标签显示
 */
public class LabelActivity extends BaseHutaoActivity implements AdapterView.OnItemClickListener {

    private EditText searchInput;

    private GridView gridView;

    private LabelAdapter adapter;

    @Override
    public void onSuccess(Serializable response, int requestType, boolean fromCache, Object tag) {
        LabelModel model = (LabelModel) response;
        // An empty data list leaves the grid as it was rather than clearing it.
        if (!CollectionUtils.isEmpty(model.getData())){
            adapter.replaceAll(model.getData());
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_label);
        findView(R.id.title_back_layout).setOnClickListener(new LabelBackClickListener(this));
        searchInput = findView(R.id.rt_search_input);
        searchInput.setOnClickListener(new LabelSearchClickListener(this));
        gridView = findView(R.id.tag_grid_view);
        gridView.setOnItemClickListener(this);
        adapter = new LabelAdapter(this);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ForumApi.getInstance().loadLabelList(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the grid's own adapter and cast to LabelEntity, so the grid
        // must hold only LabelEntity items.
        Adapter adapter = parent.getAdapter();
        LabelModel.LabelEntity entity =(LabelModel.LabelEntity) adapter.getItem(position);
        ActivityNavigator.openLabelSearch(this,entity.getId());
    }
}
