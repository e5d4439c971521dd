package com.app.beijing.jiyong.model;

/**
 * Good or service of a car care shop.
 */
public class CuringGood extends Good {
}
