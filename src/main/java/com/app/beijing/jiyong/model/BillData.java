/*
 * Read-only bill line with getters only. type is a raw int, and date and money stay as server text
 * with no parsing here.
 */
package com.app.beijing.jiyong.model;

/**
 * One line of a bill.
 */
public class BillData {
    private int type;
    private String business;
    private String date;
    private String money;

    public int getType() {
        return type;
    }

    public String getBusiness() {
        return business;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }
}
