package com.app.beijing.jiyong.model;

/**
 * Car care shop list item.
 */
public class Curing extends Business {
}
