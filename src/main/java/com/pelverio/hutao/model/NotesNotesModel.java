package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class NotesNotesModel extends BaseModel {
    public static class NotesCategoryEntity implements Serializable {
        String id;
        String user_id;
        String title;
        String content;
        String img_url;
        String head_ico;
        String sex;
        String author;
        String collection_quantity;
        String comment_quantity;
        String share_quantity;
        int is_follow;
        List<GoodsEntity> goods_list;
        List<TagEntity> tags;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getSex() {
            return sex;
        }

        public String getAuthor() {
            return author;
        }

        public String getCollection_quantity() {
            return collection_quantity;
        }

        public String getComment_quantity() {
            return comment_quantity;
        }

        public String getShare_quantity() {
            return share_quantity;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<GoodsEntity> getGoods_list() {
            return goods_list;
        }

        public List<TagEntity> getTags() {
            return tags;
        }
    }

    public static class GoodsEntity implements Serializable {
        String id;
        String name;
        String img;
        String sell_price;
        String market_price;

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

        public String getMarket_price() {
            return market_price;
        }
    }

    public static class TagEntity implements Serializable {
        String title;

        public String getTitle() {
            return title;
        }
    }

    List<NotesCategoryEntity> data;

    public List<NotesCategoryEntity> getData() {
        return data;
    }
}
