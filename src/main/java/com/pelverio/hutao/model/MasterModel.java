/*
 * Holds a list response of masters: each MasterEntity carries profile strings, a follow flag and a
 * list of MasterNotes image entries, nested as non-static inner classes so every entity is tied to
 * an enclosing instance. Everything here is plain state with getters and setters and no
 * validation, so null lists and null strings pass straight through to callers.
 */
package com.pelverio.hutao.model;

import java.util.List;

/**
 * 大师列表 model
 *
 */
public class MasterModel extends BaseModel {
    /**
     * Null until setData is called; getData returns this same list reference, so changes a caller
     * makes to it show up here.
     */
    private List<MasterEntity> data;

    public List<MasterEntity> getData() {
        return data;
    }

    public void setData(List<MasterEntity> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing MasterModel instance, and
     * each entity keeps a reference to it.
     */
    public class MasterEntity {

        /**
         * Package-private fields, so classes in this package can read and write them without the
         * accessors.
         */
        List<MasterNotes> article_img;
        /**
         * All held as strings, including fans_number and level, so any numeric use needs parsing
         * and a null check first.
         */
        String fans_number, group_id, group_name, head_ico, level, true_name, user_id, useranme;
        /**
         * Reads 0 when never set, while the string fields beside it stay null.
         */
        int is_follow;

        public List<MasterNotes> getArticle_img() {
            return article_img;
        }

        public String getFans_number() {
            return fans_number;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getLevel() {
            return level;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUseranme() {
            return useranme;
        }

        public void setArticle_img(List<MasterNotes> article_img) {
            this.article_img = article_img;
        }

        public void setFans_number(String fans_number) {
            this.fans_number = fans_number;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUseranme(String useranme) {
            this.useranme = useranme;
        }

        /**
         * Nested one level deeper, so an instance made with new needs an enclosing MasterEntity,
         * which in turn needs a MasterModel.
         */
        public class MasterNotes {

            /**
             * This user_id is stored apart from the enclosing entity's user_id; nothing here keeps
             * the two equal.
             */
            String article_id, id, img_url, user_id;

            public String getArticle_id() {
                return article_id;
            }

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
