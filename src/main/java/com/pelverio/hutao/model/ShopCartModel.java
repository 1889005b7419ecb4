/*
 * Holds one shopping cart line: goods data from the reply plus view state for the cart list.
 * Besides the data fields, it carries display flags, a selection flag, and a counter used while
 * the quantity is changing. It also holds a title checkbox ImageView that the view code sets.
 * Whether the quantity controls show is derived from shopId alone, in isShowShopType.
 */
package com.pelverio.hutao.model;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * 从接口中获得"data"(jsonData)数据之后设置到此Model里面,所以model里面的数据名要和Json数据中的名一样
 */
public class ShopCartModel implements Serializable{

    /**
     * count is an int, while num is a String defaulting to "0"; the two are separate fields, and
     * neither setter updates the other.
     */
    int count;                      //商品的数量
    String goods_id;                //商品的id
    String img;                     //商品的图片
    boolean isCheck;                //商品是否选中为立即购买的商品
    String is_distribution;         //商品是否是分销商品
    String name;                    //商品的标题
    String price;                   //商品的总价格
    /**
     * Holds a BaseProdectModel reference as given; nothing here fills it from the other goods
     * fields.
     */
    BaseProdectModel prodectModel;
    String sell_price;              //商品的原价
    /**
     * shopCarId and shopId are ints, so an entry never given them reads 0, which makes
     * isShowShopType return true.
     */
    int shopCarId;
    int shopId;
    String shopName;                //商品的店铺名称
    /**
     * shopnamess is a separate field from shopName; each has its own accessor, and nothing here
     * copies one into the other.
     */
    String shopnamess;
    String sp;                      //商品的规格
    String true_name;               //商品的详细的商品名称
    String type;

    String num = "0";               //默认的商品的数量

    /**
     * These display flags all start false and change only through their setters; nothing here
     * derives them from the goods data.
     */
    boolean showEdite;              //是否显示编辑控件
    boolean showShopType;           //是否显示加加减减的控件
    boolean showTitleCheck;         //是否显示标题的选择按钮
    boolean showTitleLayout;        //是否显示标题的布局

    /**
     * Keeps a reference to a view from the layout; it is only stored and returned here, and it
     * stays null until setTitleCheck is called.
     */
    ImageView titleCheck;

    private int numberChange = 0;   //用于判断和修改商品数量时的判断标识

    public int getNumberChange() {
        return numberChange;
    }

    public void setNumberChange(int numberChange) {
        this.numberChange = numberChange;
    }

    public String getShopnamess() {
        return shopnamess;
    }

    public void setShopnamess(String shopnamess) {
        this.shopnamess = shopnamess;
    }

    public int getCount() {
        return count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_distribution() {
        return is_distribution;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public BaseProdectModel getProdectModel() {
        return prodectModel;
    }

    public int getShopCarId() {
        return shopCarId;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSp() {
        return sp;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getType() {
        return type;
    }

    //判断刚开始是否显示标题布局的时候判断
    public boolean isShowTitleCheck() {
        return showTitleCheck;
    }

    public boolean isShowTitleLayout() {
        return showTitleLayout;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    public void setIs_distribution(String is_distribution) {
        this.is_distribution = is_distribution;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the default "0"; the value is not checked to be numeric, and it does not change
     * count.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setProdectModel(BaseProdectModel prodectModel) {
        this.prodectModel = prodectModel;
    }

    public void setShopCarId(int shopCarId) {
        this.shopCarId = shopCarId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowEdite(boolean showEdite) {
        this.showEdite = showEdite;
    }

    public void setShowTitleCheck(boolean showTitleCheck) {
        this.showTitleCheck = showTitleCheck;
    }

    public void setShowTitleLayout(boolean showTitleLayout) {
        this.showTitleLayout = showTitleLayout;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImageView getTitleCheck() {
        return titleCheck;
    }

    public void setTitleCheck(ImageView titleCheck) {
        this.titleCheck = titleCheck;
    }

    //判断是否单个商品的选择按钮是否被选择的判断
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShowEdite() {
        return showEdite;
    }

    //是否显示加加减减的控件,shopId为0时为true
    public boolean isShowShopType() {
        // For example, shopId 0 gives true and shopId 12 gives false, whatever setShowShopType
        // last stored.
        return shopId == 0 ? true : false;
    }

    public void setShowShopType(boolean showShopType) {
        this.showShopType = showShopType;
    }
}
