/*
 * Pairs one BillUser summary with a list of BillData entries; both stay null until their setters
 * run.
 */
package com.app.beijing.jiyong.model;

import java.util.ArrayList;

public class Bill {
	private BillUser data;
	private ArrayList<BillData> list;

	public BillUser getData() {
		return data;
	}

	public void setData(BillUser data) {
		this.data = data;
	}

	public ArrayList<BillData> getList() {
		return list;
	}

	public void setList(ArrayList<BillData> list) {
		this.list = list;
	}
}
