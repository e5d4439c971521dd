/*
 * Read-only share payload: title, content and img, kept as the strings the server sends.
 */
package com.app.beijing.jiyong.model;

/**
 * Share text and image.
 */
public class Share {
    private String title;
    private String content;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
