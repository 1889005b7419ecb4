/*
 * Builds the wish-list screen entirely in initView. It inflates the layout, attaches an empty
 * ProductAdapter3 to the ListView, builds the product list and hands it over with replaceAll.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.ListView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.ProductAdapter3;
import com.pelverio.hutao.model.BaseProdectModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The wish list is filled in initView with seven fixed products; initData and onSuccess do
 * nothing, so no loaded data ever appears.
 */
public class AccountWishActivity extends BaseHutaoActivity {

    //列表
    ListView listView;
    //适配器
    ProductAdapter3 adapter;
    
    @Override
    public void onSuccess(Serializable results, int type, boolean isCache,Object param) {
        
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_wish);
        
        listView = (ListView)findView(R.id.account_wish_list_view);
        // The adapter is attached while still empty; its rows come only from the replaceAll call
        // at the end of this method.
        adapter = new ProductAdapter3(this);
        listView.setAdapter(adapter);
        
        // A local list; after replaceAll, this method keeps no reference to it.
        List<BaseProdectModel> subList = new ArrayList<BaseProdectModel>();
        
        BaseProdectModel prodectModel = new BaseProdectModel();
        // All seven items use id "1" and identical field values, so the rows cannot be told apart
        // by their data.
        prodectModel.setId("1");
        prodectModel.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        // The current price is a bare number string while the original price includes the currency
        // sign; the adapter receives both exactly as written.
        prodectModel.setCurrentPrice("109.1");
        prodectModel.setOrdinalPrice("￥300.9");
        prodectModel.setBrand("品牌：可莱丝");
        subList.add(prodectModel);
        //声明BaseProdect对象
        BaseProdectModel prodectModel2 = new BaseProdectModel();
        //设置商品ID
        prodectModel2.setId("1");
        prodectModel2.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        prodectModel2.setCurrentPrice("109.1");
        prodectModel2.setOrdinalPrice("￥300.9");
        prodectModel2.setBrand("品牌：可莱丝");
        subList.add(prodectModel2);
        
        // The third through seventh items repeat the same five setter calls with the same values.
        BaseProdectModel prodectModel3 = new BaseProdectModel();
        prodectModel3.setId("1");
        prodectModel3.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        prodectModel3.setCurrentPrice("109.1");
        prodectModel3.setOrdinalPrice("￥300.9");
        prodectModel3.setBrand("品牌：可莱丝");
        subList.add(prodectModel3);
        
        BaseProdectModel prodectModel4 = new BaseProdectModel();
        prodectModel4.setId("1");
        prodectModel4.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        prodectModel4.setCurrentPrice("109.1");
        prodectModel4.setOrdinalPrice("￥300.9");
        prodectModel4.setBrand("品牌：可莱丝");
        subList.add(prodectModel4);
        
        BaseProdectModel prodectModel5 = new BaseProdectModel();
        prodectModel5.setId("1");
        prodectModel5.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        prodectModel5.setCurrentPrice("109.1");
        prodectModel5.setOrdinalPrice("￥300.9");
        prodectModel5.setBrand("品牌：可莱丝");
        subList.add(prodectModel5);
        
        BaseProdectModel prodectModel6 = new BaseProdectModel();
        prodectModel6.setId("1");
        prodectModel6.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        prodectModel6.setCurrentPrice("109.1");
        prodectModel6.setOrdinalPrice("￥300.9");
        prodectModel6.setBrand("品牌：可莱丝");
        subList.add(prodectModel6);
        
        BaseProdectModel prodectModel7 = new BaseProdectModel();
        prodectModel7.setId("1");
        prodectModel7.setName("【4.3折】可莱丝MEDIHEAL WHP竹炭美白面膜面膜贴10片");
        prodectModel7.setCurrentPrice("109.1");
        prodectModel7.setOrdinalPrice("￥300.9");
        prodectModel7.setBrand("品牌：可莱丝");
        subList.add(prodectModel7);
        
        // Hands all seven items to the adapter in one call.
        adapter.replaceAll(subList);
        
    }
    
    /**
     * Nothing happens here; all setup for this screen is done in initView.
     */
    @Override
    protected void initData() {
        
    }
    
}
