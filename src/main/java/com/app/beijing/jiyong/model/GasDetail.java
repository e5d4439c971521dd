package com.app.beijing.jiyong.model;

/**
 * Gas station detail.
 */
public class GasDetail extends BusinessDetail<GasGood> {
}
