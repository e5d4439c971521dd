package com.app.beijing.jiyong.model;

import java.util.ArrayList;

/**
 * Business detail with its goods.
 */
public class BusinessDetail<G extends Good> {
    private String name;
    private String logo;
    private String address;
    private String distance;
    private String order;
    private String lat;
    private String lng;
    private ArrayList<BusinessCoupon> coupon;
    private ArrayList<G> goods;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getOrder() {
        return order;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public ArrayList<BusinessCoupon> getCoupon() {
        return coupon;
    }

    public ArrayList<G> getGoods() {
        return goods;
    }
}
