/*
 * Pairs a list of DealRecord entries with one DealData summary. It can be built empty or with
 * both, and the getter returns the stored list itself.
 */
package com.app.beijing.jiyong.model;

import java.util.ArrayList;

public class WalletAll {
	private ArrayList<DealRecord> list;
	private DealData data;

	public WalletAll() {

	}

	public WalletAll(ArrayList<DealRecord> list, DealData data) {
		this.list = list;
		this.data = data;
	}

	public ArrayList<DealRecord> getList() {
		return list;
	}

	public void setList(ArrayList<DealRecord> list) {
		this.list = list;
	}

	public DealData getData() {
		return data;
	}

	public void setData(DealData data) {
		this.data = data;
	}
}
