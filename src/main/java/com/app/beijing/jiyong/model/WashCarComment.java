package com.app.beijing.jiyong.model;

/**
 * Comment on a car wash.
 */
public class WashCarComment extends Comment {
}
