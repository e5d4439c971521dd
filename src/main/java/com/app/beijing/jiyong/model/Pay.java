/*
 * Payment quote that is Serializable, so it can be put into an Intent. Every amount, money,
 * all_money, limit_price and coupon_money, is a string. type is a string too, so the gas station
 * check compares it with "1", not with 1. car_num is the only field with a setter, so it is the
 * one value a screen can change on a quote it received.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

/**
 * Payment quote for a business or good; type "1" is a gas station.
 */
public class Pay implements Serializable {
    private String business;
    private String goods;
    private String car_num;
    private String money;
    private String all_money;
    private String limit_price;
    private String coupon_money;
    private String type;
    private PayCoupon coupon;

    public String getBusiness() {
        return business;
    }

    public String getGoods() {
        return goods;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getType() {
        return type;
    }

    public PayCoupon getCoupon() {
        return coupon;
    }
}
