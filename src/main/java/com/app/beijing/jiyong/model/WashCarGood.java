package com.app.beijing.jiyong.model;

/**
 * Good or service of a car wash.
 */
public class WashCarGood extends Good {
}
