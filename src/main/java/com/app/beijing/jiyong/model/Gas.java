package com.app.beijing.jiyong.model;

/**
 * Gas station list item.
 */
public class Gas extends Business {
}
