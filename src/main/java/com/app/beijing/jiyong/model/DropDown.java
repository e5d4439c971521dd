/*
 * Holds two string lists, all and near, which stay null until set; toString uses ArrayList's own
 * format, e.g. all=[a, b], near=[].
 */
package com.app.beijing.jiyong.model;

import java.util.ArrayList;

public class DropDown {
	private ArrayList<String> all;
	private ArrayList<String> near;

	public ArrayList<String> getAll() {
		return all;
	}

	public void setAll(ArrayList<String> all) {
		this.all = all;
	}

	public ArrayList<String> getNear() {
		return near;
	}

	public void setNear(ArrayList<String> near) {
		this.near = near;
	}

	@Override
	public String toString() {
		return "DropDown{" +
				"all=" + all +
				", near=" + near +
				'}';
	}
}
