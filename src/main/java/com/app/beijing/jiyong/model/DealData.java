/*
 * Holds two text values, set together by the only constructor and changeable later through
 * setters; toString prints both in quotes, with a null field shown as 'null'.
 */
package com.app.beijing.jiyong.model;

public class DealData {
	private String wallet_number;
	private String user_wallet;

	/**
	 * No empty constructor is declared, so new DealData() does not compile.
	 */
	public DealData(String wallet_number, String user_wallet) {
		this.wallet_number = wallet_number;
		this.user_wallet = user_wallet;
	}

	public String getWallet_number() {
		return wallet_number;
	}

	public void setWallet_number(String wallet_number) {
		this.wallet_number = wallet_number;
	}

	public String getUser_wallet() {
		return user_wallet;
	}

	public void setUser_wallet(String user_wallet) {
		this.user_wallet = user_wallet;
	}

	@Override
	public String toString() {
		return "DealData{" +
				"wallet_number='" + wallet_number + '\'' +
				", user_wallet='" + user_wallet + '\'' +
				'}';
	}


}
