package com.app.beijing.jiyong.model;

/**
 * Order list item; month is set on the first order of a month.
 */
public class Order {
    private int id;
    private int type;
    private String today;
    private String hour;
    private String business;
    /**
     * Null on every order except the first of a month, so check it before display.
     */
    private String month;
    private String money;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getToday() {
        return today;
    }

    public String getHour() {
        return hour;
    }

    public String getBusiness() {
        return business;
    }

    public String getMonth() {
        return month;
    }

    public String getMoney() {
        return money;
    }
}
