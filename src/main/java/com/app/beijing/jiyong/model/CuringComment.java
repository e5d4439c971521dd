package com.app.beijing.jiyong.model;

/**
 * Comment on a car care shop.
 */
public class CuringComment {
    private String face;
    private String name;
    private String ctime;
    private String comment;

    public String getFace() {
        return face;
    }

    public String getName() {
        return name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getComment() {
        return comment;
    }
}
