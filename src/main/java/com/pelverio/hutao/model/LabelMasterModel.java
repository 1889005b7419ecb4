package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class LabelMasterModel extends BaseModel {
    public static class LabelMasterEntity implements Serializable {
        public static class articleEntity implements Serializable {
            String id;
            String img_url;

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }
        }

        String user_id;
        String username;
        String head_ico;
        String sex;
        String fans_number;
        String follow_number;
        int is_follow;
        List<articleEntity> article_list;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getSex() {
            return sex;
        }

        public String getFans_number() {
            return fans_number;
        }

        public String getFollow_number() {
            return follow_number;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<articleEntity> getArticle_list() {
            return article_list;
        }
    }

    List<LabelMasterEntity> data;

    public List<LabelMasterEntity> getData() {
        return data;
    }
}
