/*
 * Serializable holder for the two ids of an order created before payment, order_id and order_num,
 * both strings.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

/**
 * Order created before payment.
 */
public class PayOrder implements Serializable {
    private String order_id;
    private String order_num;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }
}
