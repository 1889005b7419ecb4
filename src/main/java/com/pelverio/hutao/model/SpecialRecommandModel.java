package com.pelverio.hutao.model;

import java.io.Serializable;

public class SpecialRecommandModel implements Serializable {
    String id;
    String name;
    String description;
    String content;
    String link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
