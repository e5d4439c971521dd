package com.app.beijing.jiyong.model;

import java.io.Serializable;

/**
 * Coupon badge of a business: type 1 is a discount, anything else a gift.
 */
public class BusinessCoupon implements Serializable {
    /**
     * Only 1 is a discount; every other value, 0 included, is a gift.
     */
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
