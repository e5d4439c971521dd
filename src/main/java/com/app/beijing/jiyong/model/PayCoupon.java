/*
 * Serializable holder for one coupon's id, name and amount, all kept as text. It can be built
 * empty and filled by setters or built in one call, and toString prints the three values in
 * quotes.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

public class PayCoupon implements Serializable {
	private String coupon_id;
	private String name;
	private String coupon_money;



	public PayCoupon() {

	}

	/**
	 * The argument order is id, name, amount; because all three are Strings, a swap compiles
	 * unnoticed.
	 */
	public PayCoupon(String coupon_id, String name, String coupon_money) {
		this.coupon_id = coupon_id;
		this.name = name;
		this.coupon_money = coupon_money;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoupon_money() {
		return coupon_money;
	}

	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}

	@Override
	public String toString() {
		return "PayCoupon{" +
				"coupon_id='" + coupon_id + '\'' +
				", name='" + name + '\'' +
				", coupon_money='" + coupon_money + '\'' +
				'}';
	}
}
