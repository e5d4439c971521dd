/*
 * Holds a wallet product's description text, its agreement text, an opened flag and a message. It
 * can be built empty or in one call.
 */
package com.app.beijing.jiyong.model;

public class WalletAgreement {
	private String produce;//当个产品文字介绍
	private String agreement;//协议内容
	/**
	 * Defaults to false when the empty constructor is used.
	 */
	private boolean is_open;//是否已开通
	private String msg;//提示文字消息

	public WalletAgreement() {
	}

	public WalletAgreement(String produce, String agreement, boolean is_open, String msg) {
		this.produce = produce;
		this.agreement = agreement;
		this.is_open = is_open;
		this.msg = msg;
	}

	public String getProduce() {
		return produce;
	}

	public void setProduce(String produce) {
		this.produce = produce;
	}

	public String getAgreement() {
		return agreement;
	}

	public void setAgreement(String agreement) {
		this.agreement = agreement;
	}

	/**
	 * It is named is_open() rather than isIs_open(), so JavaBean-style accessor pairing does not
	 * link it with setIs_open.
	 */
	public boolean is_open() {
		return is_open;
	}

	public void setIs_open(boolean is_open) {
		this.is_open = is_open;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
