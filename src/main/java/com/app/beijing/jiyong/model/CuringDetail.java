package com.app.beijing.jiyong.model;

/**
 * Car care shop detail.
 */
public class CuringDetail extends BusinessDetail<CuringGood> {
}
