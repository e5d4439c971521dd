/*
 * Serializable because Business, which is Serializable itself, holds an ArrayList of these. name
 * and price stay as server strings.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

/**
 * Fuel grade and its price.
 */
public class Petrol implements Serializable {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
