/*
 * Shows products in a two-column grid. onCreateView reads the flag argument, builds the adapter
 * with it and, for flag 0 or 1, asks ProductApi for the matching list with this fragment as
 * callback. onSuccess appends each non-empty reply of the proListByCat type to the adapter and
 * redraws. Any other flag value sends no request and leaves the grid empty.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.ProductRecyclerAdapter;
import com.pelverio.hutao.api.ProductApi;
import com.pelverio.hutao.configer.enums.HttpConfig;

import java.io.Serializable;
import java.util.List;

public class NingFangListFragment extends BaseHutaoFragment
{
    
    int flag;
    
    private RecyclerView recyclerView;
    private ProductRecyclerAdapter productAdapter;
    
    @Override
    public void onSuccess(Serializable data, int type, boolean offline, Object tag)
    {
        if (type == HttpConfig.proListByCat.getType())
        {
            // Replies are appended to the items already in the adapter; an empty list changes
            // nothing.
            List orderEntityList = (List) data;
            if (!CollectionUtils.isEmpty(orderEntityList))
            {
                productAdapter.addItems(orderEntityList);
                productAdapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_ningfang_list, null);
        // getArguments must not be null; a missing flag key reads as 0.
        flag = getArguments().getInt("flag");
        recyclerView = (RecyclerView) findViewInView(view, R.id.recyclerView);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        
        productAdapter = new ProductRecyclerAdapter(this.getActivity(), flag);
        productAdapter.setOnItemClickListener(new ProductItemClickListener(this));
        recyclerView.setAdapter(productAdapter);
        
        // The flag value is passed as the second argument, with 0 as the third, for both accepted
        // flags.
        if (flag == 0)
        {
            ProductApi.getInstance().getProductsListsByCatTra(this, 0, 0);
        }
        else if (flag == 1)
        {
            ProductApi.getInstance().getProductsListsByCatTra(this, 1, 0);
        }
        
        return view;
    }
}
