package com.sollelix.bt.sollelix.bean;

/**
 * An order created before a purchase.
 */
public class OrderBean {
    /**
     * Filled from the orderNo key of order/create's result; null if it is missing.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
