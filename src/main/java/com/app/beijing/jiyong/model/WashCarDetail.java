package com.app.beijing.jiyong.model;

/**
 * Car wash detail.
 */
public class WashCarDetail extends BusinessDetail<WashCarGood> {
}
