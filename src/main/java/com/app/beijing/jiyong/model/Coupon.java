/*
 * Read-only user coupon. Every field, id, coupon_money and end_time included, is a string, so
 * amounts and dates need parsing by callers.
 */
package com.app.beijing.jiyong.model;

/**
 * One of the user's coupons.
 */
public class Coupon {
    private String id;
    private String title;
    private String coupon;
    private String coupon_money;
    private String end_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getEnd_time() {
        return end_time;
    }
}
