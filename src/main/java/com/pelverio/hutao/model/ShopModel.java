package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * The seller of a product.
 */
public class ShopModel implements Serializable {
    String true_name;

    public String getTrue_name() {
        return true_name;
    }
}
