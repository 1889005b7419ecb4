package com.pelverio.hutao.model;

import java.io.Serializable;

public class ArticleListModel implements Serializable {
    String id;
    String title;
    String name;
    String content;
    String img_url;
    String collection_quantity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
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
}
