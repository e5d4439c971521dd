package com.app.beijing.jiyong.model;

/**
 * Good or service of a gas station.
 */
public class GasGood extends Good {
}
