/*
 * Wraps the shop's product HTTP endpoints and keeps two local search histories. Each request
 * method builds a parameter map with ParamMap and passes it, with an HttpConfig endpoint and a
 * model class, to HttpRequester.request. The result goes to the DataCallback, and an exception
 * thrown while building or sending is logged and swallowed. The history methods store seller-name
 * searches and keyword searches in PreferenceStore under "seller_name" and "search", each as one
 * comma-joined string, and split that string back into an array on read.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.framwork.data.prefs.PreferenceStore;
import com.base.platform.util2.ParamMap;
import com.base.platform.util2.StringUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseCategoryModels;
import com.pelverio.hutao.model.BaseLogisticsListViewModel;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseNewCategoryListModel;
import com.pelverio.hutao.model.BaseNewCategoryModels;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.BaseProdectModels;
import com.pelverio.hutao.model.CommonGroupProduceModels;
import com.pelverio.hutao.model.CommonProduceModel;
import com.pelverio.hutao.model.CountryModels;
import com.pelverio.hutao.model.DistributionModel;
import com.pelverio.hutao.model.GroupPuraseModel;
import com.pelverio.hutao.model.ProduceCommentModels;
import com.pelverio.hutao.model.SlideProduceModel;
import com.pelverio.hutao.model.SpProduceModels;
import com.pelverio.hutao.model.Stringmodels;
import com.pelverio.hutao.model.ThemeProdectModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.Map;

import org.json.JSONArray;

public class ProductApi {

    private static ProductApi instance;

    private ProductApi() {
    }

    public static ProductApi getInstance() {
        // Created on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new ProductApi();
        }
        return instance;
    }

    public void loadProducts(DataCallback callback, String search,int page){
        try {
            // The free-text term and page number go to proListBySearch and are parsed as
            // BaseProdectModel.
            Map<String,Object> params = new ParamMap().put("search",search).put("page",page).getMap();
            HttpRequester.request(HttpConfig.proListBySearch, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            // The catch block only logs and does not call the callback itself.
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void loadBySellerName(DataCallback callback, String sellerName,int page){
        try {
            // Same endpoint and model as loadProducts; only the filter key changes, here to
            // seller_name.
            Map<String,Object> params = new ParamMap().put("seller_name",sellerName).put("page",page).getMap();
            HttpRequester.request(HttpConfig.proListBySearch, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void loadBySellerId(DataCallback callback, String sellerId,int page){
        try {
            // Same endpoint again, with the filter key seller_id.
            Map<String,Object> params = new ParamMap().put("seller_id",sellerId).put("page",page).getMap();
            HttpRequester.request(HttpConfig.proListBySearch, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**************************************** search cache**********************************************/
    public void emptySellerCache(){
        // Writes an empty string rather than removing the key, and getSellerHistory treats that
        // blank value as no history and returns null.
        PreferenceStore.getInstance().putString("seller_name", "");
    }

    public void addSellerHistory(String sellerName){
        // The stored list is split first so the new name can be checked against each entry.
        String[] seller_name = getSellerHistory();
        if(seller_name != null){
            for (String str: seller_name ) {
                if(str.equals(sellerName)){
                    // The name is already present, so nothing is written; each name is stored once
                    // and keeps its first position.
                    return;
                }
            }
            // Appends after a comma: stored "a,b" plus "c" becomes "a,b,c". A name that itself
            // contains a comma reads back as several entries.
            String prefix = PreferenceStore.getInstance().getString("seller_name");
            PreferenceStore.getInstance().putString("seller_name", prefix+","+sellerName);
        }else{
            // With no history yet, the name is written alone, so the stored string never starts
            // with a comma.
            PreferenceStore.getInstance().putString("seller_name", sellerName);
        }
    }

    public String[] getSellerHistory(){
        String prefix = PreferenceStore.getInstance().getString("seller_name");
        // A blank stored value, as left by emptySellerCache, gives null rather than an empty
        // array, so callers must check for null.
        if(StringUtils.isBlank(prefix)){
            return null;
        }
        // Entries come back in insertion order, oldest first.
        return prefix.split(",");
    }

    public void emptySearchCache(){
        // Clears keyword history the same way emptySellerCache clears seller history, by storing
        // an empty string.
        PreferenceStore.getInstance().putString("search", "");
    }

    public void addSearchHistory(String search){
        // Keyword history follows the seller-history rules under the "search" key. Duplicates are
        // skipped, new terms are appended after a comma, and an empty history stores the term
        // alone.
        String[] searchs = getSearchHistory();
        if(searchs != null){
            for (String str: searchs ) {
                if(str.equals(search)){
                    return;
                }
            }
            String prefix = PreferenceStore.getInstance().getString("search");
            PreferenceStore.getInstance().putString("search", prefix+","+search);
        }else{
            PreferenceStore.getInstance().putString("search", search);
        }
    }

    public String[] getSearchHistory(){
        String prefix = PreferenceStore.getInstance().getString("search");
        // Same null-on-blank rule as getSellerHistory.
        if(StringUtils.isBlank(prefix)){
            return null;
        }
        return prefix.split(",");
    }

    /*************************轮播商品图**********************************************/

    public void getSlideProduce(DataCallback callback){
        try {
            // Sends an empty parameter map; the carousel items come back as SlideProduceModel.
            Map<String,Object> params = new ParamMap().getMap();
            HttpRequester.request(HttpConfig.slideProduce, params, callback, SlideProduceModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /************************************** seller ***********************************************/
    public void getDistributionInfo(DataCallback callback,String uid){
        try {
            // The uid argument travels under the key user_no.
            Map<String,Object> params = new ParamMap().put("user_no",uid).getMap();
            HttpRequester.request(HttpConfig.hasDistribution, params, callback, DistributionModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    public void getProductLists(DataCallback callback,String uid){
        try {
            // The uid argument is sent under "id", and the list comes back as BaseProdectModels.
            Map<String,Object> params = new ParamMap().put("id",uid).getMap();
            HttpRequester.request(HttpConfig.productlists, params, callback, BaseProdectModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void getHasDistributionMysShop(DataCallback callback,String uid){
        try {
            Map<String,Object> params = new ParamMap().put("uid",uid).getMap();
            // The response is parsed only as BaseModel.
            HttpRequester.request(HttpConfig.getShopList, params, callback, BaseModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    public void ByCatGetCountry(DataCallback callback,String cat){
        try {
            Map<String,Object> params = new ParamMap().put("cat",cat).getMap();
            // The category goes under "cat", and the countries come back as CountryModels.
            HttpRequester.request(HttpConfig.ByCatGetCountry, params, callback, CountryModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * id  产品id
     */
    public void getProduceFavorite(DataCallback callback, String goodId){
        try {
            Map<String,Object> params = new ParamMap().put("goods_id",goodId).getMap();
            // The product id travels as goods_id; the response is parsed only as BaseModel.
            HttpRequester.request(HttpConfig.favoriteProduce, params, callback, BaseModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * id  产品id
     */
    public void removeComm(DataCallback callback, String id){
        try {
            Map<String,Object> params = new ParamMap().put("id",id).getMap();
            // Sends the saved-product id under "id" to deleteSavedProduct.
            HttpRequester.request(HttpConfig.deleteSavedProduct, params, callback, BaseModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 获取我收藏的商品
     */
    public void getMyFavoriteProduceList(DataCallback callback){
        try {
            // No parameters; the favourites come back grouped as CommonGroupProduceModels.
            Map<String,Object> params = new ParamMap().getMap();
            HttpRequester.request(HttpConfig.favoriteProduceList, params, callback, CommonGroupProduceModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 取消购物车
     */
    public void setDeletProduct(DataCallback callback, JSONArray list, String userId){
        try {
            // The JSONArray is put into the map as-is under "info", next to the user id under
            // "uid"; turning it into request text is left to HttpRequester.
            Map<String,Object> params = new ParamMap().put("info",list).put("uid",userId).getMap();
            HttpRequester.request(HttpConfig.deleteProduct, params, callback, CommonProduceModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 添加到购物车
     * @param callback
     * @param goods_id
     * @param goods_num
     * @param type
     * @param reason
     */
    public void setInsertShopCar(DataCallback callback, String goods_id, String goods_num, String type, String reason){
        try {
            Map<String,Object> params = new ParamMap().put("goods_id",goods_id).put("goods_num",goods_num).put("type",type).put("uid",reason).getMap();
            // Only the server request is made here; the local cart is written separately through
            // ShopCartManager.addLists, which takes these four values plus sp.
            HttpRequester.request(HttpConfig.insertShopCar, params, callback, CommonProduceModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setSendProductComment(DataCallback callback, String productId, String content, String star, String imageUrl, JSONArray jsonArray){
        try {
            Map<String,Object> params = new ParamMap().put("id",productId).put("contents",content).put("point",1).put("images",jsonArray).put("order_no",imageUrl).getMap();
            HttpRequester.request(HttpConfig.sendProductComment, params, callback, CommonProduceModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setGetReason(DataCallback callback){
        try {
            Map<String,Object> params = new ParamMap().getMap();
            // No parameters; the reason list comes back as Stringmodels.
            HttpRequester.request(HttpConfig.getReason, params, callback, Stringmodels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 商品评论列表
     */
    public void setProduceComment(DataCallback callback, String productId){
        try {
            Map<String,Object> params = new ParamMap().put("goods_id", productId).getMap();
            // The product id travels as goods_id, and the comments come back as
            // ProduceCommentModels.
            HttpRequester.request(HttpConfig.produceComment, params, callback, ProduceCommentModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void getCountryCategory(DataCallback callback, String countryId){
        try {
            Map<String,Object> params = new ParamMap().put("country_id",countryId).getMap();
            // The country id is sent as country_id, and the categories come back as
            // BaseNewCategoryModels.
            HttpRequester.request(HttpConfig.countryCategry, params, callback, BaseNewCategoryModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void produceBySeach(DataCallback callback, String search, int page){
        try {
            Map<String,Object> params = new ParamMap().put("search", search).put("page",page).getMap();
            // Same search and page pair as loadProducts, but sent to produceBySearch.
            HttpRequester.request(HttpConfig.produceBySearch, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 商品规格
     */
    public void setSpecifyProduce(DataCallback callback, String productId, String sp){
        try {
            Map<String,Object> params = new ParamMap().put("goods_id", productId).put("specJSON",sp).getMap();
            // The spec selection string goes under specJSON together with goods_id, and the
            // matching variant comes back as SpProduceModels.
            HttpRequester.request(HttpConfig.specify, params, callback, SpProduceModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setRecommendPsById(DataCallback callback, String id){
        try {
            Map<String,Object> params = new ParamMap().put("id", id).getMap();
            // Sends the id to recommendPsById and parses the list as BaseProdectModel.
            HttpRequester.request(HttpConfig.recommendPsById, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void getRegiment(DataCallback callback, String cat){
        try {
            Map<String,Object> params = new ParamMap().put("type", cat).getMap();
            // The cat argument is sent under the key "type".
            HttpRequester.request(HttpConfig.regimentProduce, params, callback, GroupPuraseModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }




    public void setThemeProduce(DataCallback callback){
        try {
            Map<String,Object> params = new ParamMap().getMap();
            // No parameters; theme data comes back as ThemeProdectModel.
            HttpRequester.request(HttpConfig.produceThreme, params, callback, ThemeProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void getProcuctListsIn(DataCallback callback, String productId){
        // Logged before the try, so the parent id is recorded even when building or sending the
        // request throws.
        Logger.debug("-----parent_id-------" + productId);
        try {
            Map<String,Object> params = new ParamMap().put("parent_id", productId).getMap();
            // The parent_id key asks for the sub-categories of that id, parsed as
            // BaseCategoryModels.
            HttpRequester.request(HttpConfig.getProcuctListsIn, params, callback, BaseCategoryModels.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setProductDetail(DataCallback callback, String productId, String id, String activeId, int type){
        try {

            // Key mapping: productId goes to id, the id argument to promo, activeId to active_id
            // and type to is_traditional.
            Map<String,Object> params = new ParamMap().put("id",productId).put("active_id",activeId).put("promo",id).put("is_traditional",type).getMap();
            HttpRequester.request(HttpConfig.produceDetail, params, callback, CommonProduceModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取商品分类列表
     */
    public void getProductsListsByCatTra(DataCallback callback, int type, int page){
        try {
            // The category is fixed to the string "102"; only is_traditional and page come from
            // the caller.
            Map<String,Object> params = new ParamMap().put("cat","102").put("is_traditional",type).put("page",page).getMap();
            HttpRequester.request(HttpConfig.proListByCat, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setProductListsByCat(DataCallback callback, String productId, int page){
        try {
            // The productId argument is sent as the category under "cat".
            Map<String,Object> params = new ParamMap().put("cat",productId).put("page",page).getMap();
            HttpRequester.request(HttpConfig.proListByCat, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setProductListsByCatAgain(DataCallback callback, String cat, int page){
        try {
            Map<String,Object> params = new ParamMap().put("cat",cat).put("page",page).getMap();
            // Builds exactly the same request as setProductListsByCat.
            HttpRequester.request(HttpConfig.proListByCat, params, callback, BaseProdectModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void setProductDetailNoHead(DataCallback callback, String productId, int type){
        try {
            Map<String,Object> params = new ParamMap().put("id",productId).put("is_traditional",type).getMap();
            // Like setProductDetail, but only id and is_traditional are sent, with no active_id or
            // promo.
            HttpRequester.request(HttpConfig.produceDetail, params, callback, CommonProduceModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void getGetProductListNew(DataCallback callback, String cat, String contryid , String order, int page){
        try {
            // contryid travels as country_id. All four filters go to GetProductListNew and are
            // parsed as BaseNewCategoryListModel.
            Map<String,Object> params = new ParamMap().put("cat",cat).put("country_id",contryid).put("order",order).put("page",page).getMap();
            HttpRequester.request(HttpConfig.GetProductListNew, params, callback, BaseNewCategoryListModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    public void getGetProductListNewAgain(DataCallback callback, String cat, String contryid , String order, int page){
        try {
            Map<String,Object> params = new ParamMap().put("cat",cat).put("country_id",contryid).put("order",order).put("page",page).getMap();
            // Builds exactly the same request as getGetProductListNew.
            HttpRequester.request(HttpConfig.GetProductListNew, params, callback, BaseNewCategoryListModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }



    public void getGetLogistic(DataCallback callback, String oauthToken, String oauthTokenSecret, String orderNo){
        try {
            // orderNo is sent under "order_id", together with the OAuth token and token secret.
            Map<String,Object> params = new ParamMap().put("oauth_token", oauthToken).put("oauth_token_secret", oauthTokenSecret).put("order_id",orderNo).getMap();
            HttpRequester.request(HttpConfig.GetLogisteicList, params, callback, BaseLogisticsListViewModel.class);
        }catch (Exception e){
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
