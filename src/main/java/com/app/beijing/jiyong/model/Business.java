package com.app.beijing.jiyong.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A business: gas station, car wash or car care shop, in a list or, as BusinessDetail, on its own screen.
 */
public class Business implements Serializable {
    /**
     * Serializable so it can go in an Intent extra; every field type must stay serializable,
     * including both lists.
     */
    private int id;
    private String name;
    private String logo;
    private String address;
    /**
     * Distance and coordinates are text; parse lat and lng before building a map point.
     */
    private String distance;
    private String lat;
    private String lng;
    private ArrayList<BusinessCoupon> coupon;
    private ArrayList<Petrol> petrol;

    public int getId() {
        return id;
    }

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

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public ArrayList<BusinessCoupon> getCoupon() {
        return coupon;
    }

    public ArrayList<Petrol> getPetrol() {
        return petrol;
    }
}
