/*
 * Keeps the shopping cart in a local ShopCarDao table and turns its rows into ShopCartModel items
 * for display. The constructor creates the DAO and its table, so every other method can assume the
 * table exists. updateNumber, getCartCount, deleteLists and addLists forward straight to the DAO,
 * and getShopAllList rebuilds view models from every stored row.
 */
package com.pelverio.hutao.api;

import com.base.framwork.json.JsonUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.cache.ShopCarDao;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.BaseShopCarModel;
import com.pelverio.hutao.model.ShopCartModel;

import java.util.ArrayList;
import java.util.List;

public class ShopCartManager{
    private static ShopCartManager instance;

    /**
     * Single DAO shared by all methods, set once in the constructor.
     */
    ShopCarDao store;

    private ShopCartManager() {
        store = new ShopCarDao();
        // The table is created on the first getInstance call, before any insert or query can run.
        store.createTable();
    }

    public static ShopCartManager getInstance() {
        if (instance == null) {
            instance = new ShopCartManager();
        }
        return instance;
    }

    public void updateNumber(String id,String number){
        store.updateNumber(id,number);
    }

    public int getCartCount() {
        return store.count2();
    }

    public void deleteLists(List<String> list){
        store.deleteByIds(list);
    }

    public void addLists(String goods_id, String goods_num, String type, String reason, String sp) {
        store.insert(goods_id,goods_num,type,reason,sp);
    }

    public List<ShopCartModel> getShopAllList(){
          List<BaseShopCarModel> list = store.queryAll();
          List<ShopCartModel> body = new ArrayList<ShopCartModel>();
          for(BaseShopCarModel item:list){
             ShopCartModel model = new ShopCartModel();
             model.setShopCarId(item.getId());
             model.setIsCheck(false);
             model.setShowTitleCheck(false);
             model.setShowTitleLayout(true);
             model.setIsCheck(false);
             // Each row keeps its product as JSON, which is parsed back into a BaseProdectModel
             // for the name and seller fields.
             BaseProdectModel pmodel =  JsonUtils.fromJson2(item.getJson(), BaseProdectModel.class);
             model.setProdectModel(pmodel);
             model.setSp(item.getSp());
             model.setCount(item.getNumber());
             model.setNum(""+item.getNumber());
             // A blank seller_id gives shop 0. A non-blank value that is not an integer makes
             // parseInt throw, and that exception is not caught here.
             model.setShopId(StringUtils.isBlank(pmodel.getSeller_id())?0:Integer.parseInt(pmodel.getSeller_id()));
             model.setShowShopType(true);
             // The fallback name is used when the shop id is 0 or the seller object is missing;
             // for example, seller_id "12" with no seller still shows the fallback.
             model.setShopName(model.getShopId() == 0?"示例商城":
                          pmodel.getSeller() == null?"示例商城":pmodel.getSeller().getTrue_name());
             model.setName(pmodel.getName());
             model.setPrice(item.getPrice());
             body.add(model);
          }
          return body;
    }




}
