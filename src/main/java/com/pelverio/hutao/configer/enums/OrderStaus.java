/*
 * Gives order lifecycle states coded 1 to 7 in declaration order, so each constant's getStaus
 * value equals its ordinal() plus one.
 */
package com.pelverio.hutao.configer.enums;

public enum OrderStaus {

    /**
     * 预下单，
     * 已支付，
     * 已取消，
     * 已作废,
     * 已完成,
     * 已退款,
     * 部分退款
     */

    create(1),

    pay(2),

    cancle(3),

    toVoid(4),

    complete(5),

    refund(6),

    partRefund(7);


    int status;

    OrderStaus(int status) {
        this.status = status;
    }


    public int getStaus() {
        return status;
    }
}
