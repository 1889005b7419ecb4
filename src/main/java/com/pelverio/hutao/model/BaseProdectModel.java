/*
 * Holds one product's display data, mostly as strings: prices, stock, seller, photos, spec
 * options, group-buy data and favourite state. Most accessors read or write a field directly.
 * getDiscount and getSavePrice compute values from sell_price and market_price on each call, and
 * isFavorite turns the int is_favorite into a boolean. getCurrentPrice and getOrdinalPrice are
 * second names for the same two price fields.
 */
package com.pelverio.hutao.model;

import com.pelverio.hutao.utiils.format.DiscountUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Serializable, but any non-null ShopModel, RegimentModel or ImageModel inside it must also be
 * serializable, or Java serialization of the product fails.
 */
public class BaseProdectModel implements Serializable {
    String sell_price;//销售价
    String market_price;//原销售价
    /**
     * Used only by setDiscount and toString; getDiscount ignores it and recomputes from the
     * prices.
     */
    String discount;//折扣
    String des;//描述
    String content;//描述
    String comments;//商品评论数
    String spec_array;//规格
    /**
     * maxSellPrice and minSellPrice are stored as given; nothing here derives them from
     * sell_price.
     */
    String maxSellPrice;//最大销售价格
    String minSellPrice;//最小销售价格
    String seller_id;//卖家id
    /**
     * The shop object is kept alongside seller_id; nothing here keeps the two in step.
     */
    ShopModel seller;//商店
    String produceId;//详情商品id
    String gooodsId;//规格商品id
    /**
     * favorite and is_favorite are separate ints, and isFavorite reads only is_favorite.
     */
    int favorite;//收藏
    int is_favorite;//收藏
    String deleteSaveId;//收藏删除id
    String regiment_price;//团购价格
    /**
     * Starts as "", so getBrand returns an empty string rather than null unless a null is stored.
     */
    String brand = "";
    private String weight;//商品重量
    String store_nums;//商品总库存
    String is_free_freight;//包邮
    String limit_max_count;//购物车提交限制
    String favorite_id;//收藏ID（详情界面使用）
    String is_distribution;//分销
    /**
     * Group-buy data as a RegimentModel object, held separately from the plain regiment_price
     * string.
     */
    RegimentModel regiment;//附团iD和价格
    String point;
    String img;
    List<ImageModel> photo;
    /**
     * Each BaseSpViewModel carries its own value, stock count and isCheck flag.
     */
    List<BaseSpViewModel> specifications;

    String promotionName;//促销活动名称


    /**
     * Defaults to false; setIsRegiment changes it and isRegiment() reads it.
     */
    boolean isRegiment = false;//对Gridview和信息流flag标记

    private String id;
    private String icon;
    private String name;

    public String getDeleteSaveId() {
        return deleteSaveId;
    }

    public List<BaseSpViewModel> getSpecifications() {
        return specifications;
    }

    public void setDeleteSaveId(String deleteSaveId) {
        this.deleteSaveId = deleteSaveId;
    }

    public String getRegiment_price() {
        return regiment_price;
    }

    public void setRegiment_price(String regiment_price) {
        this.regiment_price = regiment_price;
    }

    /**
     * Parses sell_price and market_price as doubles, passes them to DiscountUtils.discount, and
     * returns the result through String.valueOf, so a double such as 8.0 prints as "8.0". A null
     * or non-numeric price, or any exception from DiscountUtils, gives "0".
     */
    public String getDiscount() {
        String d = "0";
        try {
            double dis = DiscountUtils.discount(Double.parseDouble(sell_price), Double.parseDouble(market_price));
            d = String.valueOf(dis);
        }catch (Exception ex){}
        return d;
    }

    public String getWeight() {
        return weight;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getGooodsId() {
        return gooodsId;
    }

    public List<ImageModel> getPhoto() {
        return photo;
    }

    public RegimentModel getRegiment() {
        return regiment;
    }

    public String getStore_nums() {
        return store_nums;
    }

    /**
     * Returns market_price minus sell_price with two decimals, rounded in DecimalFormat's default
     * half-even mode. For example, market "100" and sell "80.5" give 19.5, shown as "19.50". If
     * sell is higher than market, the result is negative, e.g. "-5.00". The String.valueOf and
     * parseDouble round trip keeps the same double value. A parse failure returns "0" with no
     * decimals.
     */
    public String getSavePrice() {
        String savePri;
        try {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            double d = (Double.parseDouble(market_price) - Double.parseDouble(sell_price));
            savePri = df.format(Double.parseDouble(String.valueOf(d)));//返回的是String类型的
        } catch (Exception e) {
            savePri = "0";
        }
        return savePri;
    }

    public ShopModel getSeller() {
        return seller;
    }

    public String getProduceId() {
        return produceId;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSpec_array() {
        return spec_array;
    }

    public String getComments() {
        return comments;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMaxSellPrice() {
        return maxSellPrice;
    }

    public String getMinSellPrice() {
        return minSellPrice;
    }

    public String getSell_price() {
        return sell_price;
    }

    /**
     * Another name for sell_price; setCurrentPrice also overwrites sell_price, so both pairs of
     * accessors share one value.
     */
    public String getCurrentPrice() {
        return sell_price;
    }

    /**
     * Another name for market_price, paired with setOrdinalPrice.
     */
    public String getOrdinalPrice() {
        return market_price;
    }

    public String getDes() {
        return des;
    }

    public String getContent() {
        return content;
    }

    public boolean isRegiment(){
        return isRegiment;
    }


    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setSpec_array(String spec_array) {
        this.spec_array = spec_array;
    }

    public void setMaxSellPrice(String maxSellPrice) {
        this.maxSellPrice = maxSellPrice;
    }

    public void setMinSellPrice(String minSellPrice) {
        this.minSellPrice = minSellPrice;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller(ShopModel seller) {
        this.seller = seller;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public void setGooodsId(String gooodsId) {
        this.gooodsId = gooodsId;
    }

    public void setPhoto(List<ImageModel> photo) {
        this.photo = photo;
    }

    public void setRegiment(RegimentModel regiment) {
        this.regiment = regiment;
    }

    public void setStore_nums(String store_nums) {
        this.store_nums = store_nums;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setIsRegiment(boolean isRegiment) {
        this.isRegiment = isRegiment;
    }

    public void setCurrentPrice(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setOrdinalPrice(String market_price) {
        this.market_price = market_price;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSpecifications(List<BaseSpViewModel> specifications) {
        this.specifications = specifications;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    /**
     * True only when is_favorite equals 1; 0, 2 or any other value gives false.
     */
    public boolean isFavorite(){
        return is_favorite == 1 ? true : false;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public String getFavorite_id(){
        return favorite_id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getIs_free_freight() {
        return is_free_freight;
    }

    public void setIs_free_freight(String is_free_freight) {
        this.is_free_freight = is_free_freight;
    }

    public String getLimit_max_count() {
        return limit_max_count;
    }

    public void setLimit_max_count(String limit_max_count) {
        this.limit_max_count = limit_max_count;
    }

    public String getIs_distribution() {
        return is_distribution;
    }

    public void setIs_distribution(String is_distribution) {
        this.is_distribution = is_distribution;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    String groupId;

    /**
     * Prints the stored discount field, not getDiscount's computed value. It leaves out
     * store_nums, is_free_freight, limit_max_count, favorite_id, is_distribution, regiment, point,
     * img, specifications, promotionName, isRegiment and groupId.
     */
    @Override
    public String toString() {
        return "BaseProdectModel{" +
                "sell_price='" + sell_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", discount='" + discount + '\'' +
                ", des='" + des + '\'' +
                ", content='" + content + '\'' +
                ", comments='" + comments + '\'' +
                ", spec_array='" + spec_array + '\'' +
                ", maxSellPrice='" + maxSellPrice + '\'' +
                ", minSellPrice='" + minSellPrice + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", seller=" + seller +
                ", produceId='" + produceId + '\'' +
                ", gooodsId='" + gooodsId + '\'' +
                ", favorite=" + favorite +
                ", is_favorite=" + is_favorite +
                ", deleteSaveId='" + deleteSaveId + '\'' +
                ", regiment_price='" + regiment_price + '\'' +
                ", brand='" + brand + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", weight='" + weight + '\'' +
                ", photo=" + photo +
                '}';
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
}
