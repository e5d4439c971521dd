package com.app.beijing.jiyong.model;

/**
 * Good or service of a gas station.
 */
public class GasGood {
    private String name;
    private String price;
    private String market_price;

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
