package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class CategoryNotesModel extends BaseModel {
    public static class CategoryEntity implements Serializable {
        String title;
        String tag_id;
        String article_number;
        List<ArticleEntity> article_list;

        public String getTitle() {
            return title;
        }

        public String getTag_id() {
            return tag_id;
        }

        public String getArticle_number() {
            return article_number;
        }

        public List<ArticleEntity> getArticle_list() {
            return article_list;
        }
    }

    public static class ArticleEntity implements Serializable {
        String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    String number;
    List<CategoryEntity> data;

    public String getNumber() {
        return number;
    }

    public List<CategoryEntity> getData() {
        return data;
    }
}
