package com.app.beijing.jiyong.model;

/**
 * Comment on a gas station.
 */
public class GasComment extends Comment {
}
