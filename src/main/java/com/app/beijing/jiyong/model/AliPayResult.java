/*
 * Mutable holder for one payment order's details: the constructor fills all eight text fields at
 * once, and each getter and setter pair reads or replaces one field with no checks or conversion.
 * Amounts and times stay as strings, so any parsing or arithmetic is left to the caller.
 */
package com.app.beijing.jiyong.model;

public class AliPayResult {
	private String coupon_money;//对应用户选中的的优惠券优惠金额
	private String money;//应付的订单总额
	private String business;//该订单对应的商户
	private String order_num;//订单号
	private String ctime;//订单生成时间
	private String card_num;//卡号
	private String goods;//描述信息
	private String type;

	/**
	 * Every parameter is a String, so swapped arguments still compile; keep the order
	 * coupon_money, money, business, order_num, ctime, card_num, goods, type, which differs from
	 * the order PayResult's constructor uses.
	 */
	public AliPayResult(String coupon_money, String money, String business, String order_num, String ctime, String card_num, String goods, String type) {
		this.coupon_money = coupon_money;
		this.money = money;
		this.business = business;
		this.order_num = order_num;
		this.ctime = ctime;
		this.card_num = card_num;
		this.goods = goods;
		this.type = type;
	}

	public String getCoupon_money() {
		return coupon_money;
	}

	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getCard_num() {
		return card_num;
	}

	public void setCard_num(String card_num) {
		this.card_num = card_num;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
