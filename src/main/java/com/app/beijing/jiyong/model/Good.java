/*
 * Base goods item and the type bound of BusinessDetail. price and market_price are both server
 * strings, so comparing them needs parsing first.
 */
package com.app.beijing.jiyong.model;

/**
 * Good or service of a business.
 */
public class Good {
    private String id;
    private String name;
    private String price;
    private String market_price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }
}
