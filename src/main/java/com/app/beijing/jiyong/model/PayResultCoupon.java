/*
 * Serializable single-field wrapper for a discount amount held as text, nested inside PayResult;
 * only the one-argument constructor exists.
 */
package com.app.beijing.jiyong.model;

import java.io.Serializable;

public class PayResultCoupon implements Serializable {
	private String coupon_money;

	public PayResultCoupon(String coupon_money) {
		this.coupon_money = coupon_money;
	}

	public String getCoupon_money() {
		return coupon_money;
	}

	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}
}
