package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class NotesCategoryModel extends BaseModel {
    public static class NotesCategoryEntity implements Serializable {
        String id;
        String title;
        String content;
        String img_url;
        String collection_quantity;
        String favorites_id;
        int is_official;
        int proportion;
        AuthorEntity author;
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

        public String getImg_url() {
            return img_url;
        }

        public String getCollection_quantity() {
            return collection_quantity;
        }

        public String getFavorites_id() {
            return favorites_id;
        }

        public int getIs_official() {
            return is_official;
        }

        public int getProportion() {
            return proportion;
        }

        public AuthorEntity getAuthor() {
            return author;
        }

        public List<TagEntity> getTags() {
            return tags;
        }
    }

    public static class AuthorEntity implements Serializable {
        String username;
        String mobile;
        String head_ico;

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_ico() {
            return head_ico;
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
