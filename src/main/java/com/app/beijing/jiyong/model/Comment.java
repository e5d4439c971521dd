/*
 * Read-only comment row that the gas, car wash and car care comment classes extend unchanged. face
 * and ctime stay server strings.
 */
package com.app.beijing.jiyong.model;

/**
 * Comment on a business.
 */
public class Comment {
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
