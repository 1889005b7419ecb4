package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class TopicModel extends BaseModel {
    public static class TopicEntity implements Serializable {
        String article_id;
        String title;
        String img_url;
        String thumb_img_url;
        List<GoodsEntity> goods_list;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getThumb_img_url() {
            return thumb_img_url;
        }

        public List<GoodsEntity> getGoods_list() {
            return goods_list;
        }
    }

    public static class GoodsEntity implements Serializable {
        String id;
        String name;
        String img;
        String sell_price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getSell_price() {
            return sell_price;
        }
    }

    List<TopicEntity> data;

    public List<TopicEntity> getData() {
        return data;
    }
}
