/*
 * Gives the delivery states of an order as int codes: 0 for nothing delivered, 1 for delivered and
 * 2 for partly delivered, all read through getStaus.
 */
package com.pelverio.hutao.configer.enums;

public enum OrderDistributionStaus {

    NonDelivery(0),

    Delivered(1),

    PartDelivered(2);


    int status;

    OrderDistributionStaus(int status) {
        this.status = status;
    }


    public int getStaus() {
        return status;
    }
}
