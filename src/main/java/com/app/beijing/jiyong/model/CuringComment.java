package com.app.beijing.jiyong.model;

/**
 * Comment on a car care shop.
 */
public class CuringComment extends Comment {
}
