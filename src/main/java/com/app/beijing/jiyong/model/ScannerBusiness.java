/*
 * Holds the id, name and type of a scanned business. All three are strings, so type checks compare
 * text values.
 */
package com.app.beijing.jiyong.model;

/**
 * Business found from a scanned code.
 */
public class ScannerBusiness {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
