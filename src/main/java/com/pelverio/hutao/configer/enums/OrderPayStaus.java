/*
 * Gives the payment state of an order: 0 means unpaid and 1 means paid, read through getStaus.
 */
package com.pelverio.hutao.configer.enums;

public enum OrderPayStaus {

    Unpaid(0),

    Payment(1);


    int status;

    OrderPayStaus(int status) {
        this.status = status;
    }


    public int getStaus() {
        return status;
    }
}
