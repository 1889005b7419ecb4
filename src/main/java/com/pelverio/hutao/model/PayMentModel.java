package com.pelverio.hutao.model;

import java.io.Serializable;

public class PayMentModel implements Serializable {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
