package com.app.beijing.jiyong.model;

import java.util.ArrayList;

/**
 * Business detail with its goods and order count.
 */
public class BusinessDetail<G extends Good> extends Business {
    private String order;
    /**
     * G fixes the good type for each kind of business, e.g. GasGood for GasDetail.
     */
    private ArrayList<G> goods;

    public String getOrder() {
        return order;
    }

    public ArrayList<G> getGoods() {
        return goods;
    }
}
