/*
 * Serializable record of a payment result: five text fields plus a nested PayResultCoupon for the
 * discount. It is set either by the six-argument constructor or by setters after the empty one.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

public class PayResult implements Serializable {
    private String order_num;//编号
    private String money;
    private String card_num;
    private String ctime;
    private String business;//商户
    /**
     * Unlike the String field of the same name in AliPayResult and PayCoupon, this is an object
     * wrapping the amount. Callers read it through getCoupon_money().getCoupon_money(), which
     * throws NullPointerException when no coupon was set. Java serialization of a PayResult also
     * needs this nested type to be Serializable, which it is.
     */
    private PayResultCoupon coupon_money;

    public PayResult() {

    }


    /**
     * The parameter order is order_num, money, card_num, ctime, business, then the coupon object.
     */
    public PayResult(String order_num, String money, String card_num, String ctime, String business, PayResultCoupon coupon_money) {
        this.order_num = order_num;
        this.money = money;
        this.card_num = card_num;
        this.ctime = ctime;
        this.business = business;
        this.coupon_money = coupon_money;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public PayResultCoupon getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(PayResultCoupon coupon_money) {
        this.coupon_money = coupon_money;
    }
}
