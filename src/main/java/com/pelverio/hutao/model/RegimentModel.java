/*
 * Holds one regiment record for a goods item: timing, count limits, prices, stock, sort order,
 * closed state and display text. Every field is a String that is set and read through plain
 * accessors. There is no parsing, conversion or checking between fields.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

public class RegimentModel implements Serializable{

    private String id;
    private String goods_id;
    /**
     * start_time and end_time are kept as given; nothing here checks that the start comes before
     * the end or parses either one into a date.
     */
    private String start_time;
    private String end_time;
    /**
     * limit_min_count and limit_max_count are not compared, so a min above the max is stored
     * unchanged. Compare them numerically, because as text "9" sorts after "10".
     */
    private String limit_min_count;
    private String limit_max_count;
    private String least_count;
    private String sum_count;
    /**
     * regiment_price and sell_price are separate Strings; any difference between them must be
     * computed by callers after parsing both.
     */
    private String regiment_price;
    /**
     * is_close is a String rather than a boolean, so callers must compare its text; an unset value
     * is null, not false.
     */
    private String is_close;
    /**
     * sort is also text, so sorting records by it as Strings would place "10" before "2".
     */
    private String sort;
    private String store_nums;
    private String title;
    private String sell_price;
    private String intro;
    private String img;

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLimit_min_count(String limit_min_count) {
        this.limit_min_count = limit_min_count;
    }

    public void setLimit_max_count(String limit_max_count) {
        this.limit_max_count = limit_max_count;
    }

    public void setLeast_count(String least_count) {
        this.least_count = least_count;
    }

    public void setSum_count(String sum_count) {
        this.sum_count = sum_count;
    }

    public void setRegiment_price(String regiment_price) {
        this.regiment_price = regiment_price;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStore_nums(String store_nums) {
        this.store_nums = store_nums;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLimit_min_count() {
        return limit_min_count;
    }

    public String getLimit_max_count() {
        return limit_max_count;
    }

    public String getLeast_count() {
        return least_count;
    }

    public String getSum_count() {
        return sum_count;
    }

    public String getRegiment_price() {
        return regiment_price;
    }

    public String getIs_close() {
        return is_close;
    }

    public String getSort() {
        return sort;
    }

    public String getStore_nums() {
        return store_nums;
    }

    public String getTitle() {
        return title;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg() {
        return img;
    }
}
