package com.app.beijing.jiyong.model;

/**
 * Car wash list item.
 */
public class WashCar extends Business {
}
