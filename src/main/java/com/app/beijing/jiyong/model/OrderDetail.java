/*
 * Read-only order details. status is an int where 0 marks a failed order. type and pay_type stay
 * strings, unlike the int type in Order, so checks on them must compare string values.
 */
package com.app.beijing.jiyong.model;

/**
 * Details of one order; status 0 means failed.
 */
public class OrderDetail {
    private String name;
    private String money;
    private String order_num;
    private String ctime;
    private String pay_type;
    private String type;
    private int status;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getCtime() {
        return ctime;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
