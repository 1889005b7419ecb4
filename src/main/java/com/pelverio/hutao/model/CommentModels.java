/*
 * Adds a list of comment records to BaseModel. Each CommentEntity nests a ReplyComment and a
 * UserInfo object. Those two classes have the same three string fields: head_ico, id and username.
 * All accessors read or write fields directly, with no parsing or defaults.
 */
package com.pelverio.hutao.model;

import java.util.List;

/**
 * 评论实体类
 */
public class CommentModels extends BaseModel {

    /**
     * Null until setData runs or a parser fills it, so check it before iterating.
     */
    private List<CommentEntity> data;

    public void setData(List<CommentEntity> data) {
        this.data = data;
    }

    public List<CommentEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class, so code that creates one needs an enclosing instance, as in
     * models.new CommentEntity().
     */
    public class CommentEntity {

        String article_id;

        String content;

        String create_time;

        String id;

        /**
         * A nested object with head_ico, id and username, set independently of the reply_id
         * string; nothing here checks that the two agree.
         */
        ReplyComment reply_comment;

        String reply_id;

        String user_id;

        /**
         * A nested UserInfo object, set independently of the user_id string.
         */
        UserInfo user_info;

        String visibility;

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReply_comment(ReplyComment reply_comment) {
            this.reply_comment = reply_comment;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public ReplyComment getReply_comment() {
            return reply_comment;
        }

        public String getReply_id() {
            return reply_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public String getVisibility() {
            return visibility;
        }
    }

    /**
     * Same shape as UserInfo: three strings with plain accessors. It is also a non-static inner
     * class.
     */
    public class ReplyComment {

        String head_ico;

        String id;

        String username;

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * An inner class like the two above, so code outside needs a CommentModels instance to
     * construct it.
     */
    public class UserInfo {

        String head_ico;

        String id;

        String username;

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
