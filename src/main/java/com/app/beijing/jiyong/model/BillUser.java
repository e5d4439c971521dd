/*
 * Holds four text fields of a wallet bill summary. They are filled either by the four-argument
 * constructor or by setters after the empty constructor, and toString prints all four.
 */
package com.app.beijing.jiyong.model;

public class BillUser {
	private String wallet_number; //钱包账号总额
	private String userd_wallet; //已使用额度
	private String repayment; //应还款额
	private String time; //应还账期时间

	/**
	 * Leaves every field null, so each getter returns null until its setter runs.
	 */
	public BillUser(){

	}

	public BillUser(String wallet_number, String userd_wallet, String repayment, String time) {
		this.wallet_number = wallet_number;
		this.userd_wallet = userd_wallet;
		this.repayment = repayment;
		this.time = time;
	}

	public String getWallet_number() {
		return wallet_number;
	}

	public void setWallet_number(String wallet_number) {
		this.wallet_number = wallet_number;
	}

	public String getUserd_wallet() {
		return userd_wallet;
	}

	public void setUserd_wallet(String userd_wallet) {
		this.userd_wallet = userd_wallet;
	}

	public String getRepayment() {
		return repayment;
	}

	public void setRepayment(String repayment) {
		this.repayment = repayment;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Output looks like BillUser{wallet_number='100', userd_wallet='20', repayment='20',
	 * time='...'}, and a null field prints as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "BillUser{" +
				"wallet_number='" + wallet_number + '\'' +
				", userd_wallet='" + userd_wallet + '\'' +
				", repayment='" + repayment + '\'' +
				", time='" + time + '\'' +
				'}';
	}
}
