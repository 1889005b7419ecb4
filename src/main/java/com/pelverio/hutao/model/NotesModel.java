package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class NotesModel extends BaseModel {
    public static class NotesEntity implements Serializable {
        String id;
        String title;
        String content;
        String create_time;
        String chat_room_id;
        int is_follow;
        int is_favorites;
        MemberEntity memberInfo;
        List<ArticleImgEntity> article_img;
        List<CommentsEntity> article_post;
        List<GoodsEntity> goods_list;
        List<TagEntity> tags;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChat_room_id() {
            return chat_room_id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_favorites() {
            return is_favorites;
        }

        public MemberEntity getMemberInfo() {
            return memberInfo;
        }

        public List<ArticleImgEntity> getArticle_img() {
            return article_img;
        }

        public List<CommentsEntity> getArticle_post() {
            return article_post;
        }

        public List<GoodsEntity> getGoods_list() {
            return goods_list;
        }

        public List<TagEntity> getTags() {
            return tags;
        }
    }

    public static class ArticleImgEntity implements Serializable {
        String img_url;
        String tag1;
        String tag2;
        String tag3;
        String tag4;
        String tag5;

        public String getImg_url() {
            return img_url;
        }

        public String getTag1() {
            return tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public String getTag3() {
            return tag3;
        }

        public String getTag4() {
            return tag4;
        }

        public String getTag5() {
            return tag5;
        }
    }

    public static class CommentsEntity implements Serializable {
        String id;
        String article_id;
        String user_id;
        String content;
        String create_time;
        ReplyComment reply_comment;
        UserInfo user_info;

        public String getId() {
            return id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public ReplyComment getReply_comment() {
            return reply_comment;
        }

        public UserInfo getUser_info() {
            return user_info;
        }
    }

    public static class ReplyComment implements Serializable {
        String username;

        public String getUsername() {
            return username;
        }
    }

    public static class UserInfo implements Serializable {
        String username;
        String head_ico;

        public String getUsername() {
            return username;
        }

        public String getHead_ico() {
            return head_ico;
        }
    }

    public static class GoodsEntity implements Serializable {
        String id;
        String name;
        String img;
        String sell_price;
        String market_price;
        String sales_volumes;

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

        public String getSales_volumes() {
            return sales_volumes;
        }
    }

    public static class MemberEntity implements Serializable {
        String user_id;
        String username;
        String sex;
        String head_ico;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getHead_ico() {
            return head_ico;
        }
    }

    public static class TagEntity implements Serializable {
        String id;
        String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    NotesEntity data;

    public NotesEntity getData() {
        return data;
    }
}
