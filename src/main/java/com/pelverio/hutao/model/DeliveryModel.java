package com.pelverio.hutao.model;

import java.io.Serializable;

public class DeliveryModel implements Serializable {
    String id;
    String name;
    String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
